/*
 * Starts the game. On the process's first start it builds the process BA and loads main's subs
 * into it. Each creation then raises globals and activity_create through that BA: these copy the
 * two semicolon tables into the internal folder, open or seed the score database and load the main
 * layout. Clicking the play button reloads both tables and the best score into the process globals
 * that texto reads, then starts texto. initializeProcessGlobals sets those globals only once per
 * process, so they outlive any single main instance.
 */
package com.rentavia.games;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Translator;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

// The launcher: it sets up the process globals that texto reads and opens texto from its button.
public class main extends Activity {
	static main mostCurrent;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
public static List _tbl_soluciones = null;
public static List _tbl_botones = null;
public static Translator _translator = null;
public static int _maxfallos = 0;
public static int _maxpuntos = 0;
public static String _csvbotones = "";
public static String _csvsoluciones = "";
public static SQL _sql1 = null;
public static StringUtils _su = null;
public ButtonWrapper _btnjugar = null;
public texto _texto = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFirst is cleared only at the end of onCreate, so the process BA and its sub table are
        // built once per process and later main instances reuse them.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.rentavia.games", "main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, processBA, "com.rentavia.games", "main");
        // A weak reference keeps the process BA from holding a destroyed activity alive.
        processBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        // _globals resets the per-activity fields before activity_create loads the layout, which
        // binds the views into those fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is still true here on the process's first creation, so activity_create's
        // one-time setup runs once and a recreated main skips it.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
    }

public static void initializeProcessGlobals() {
// The flag makes later calls do nothing, so a new main does not reset the scores or tables set by
// an earlier one.
if (processGlobalsRun == false) {
processGlobalsRun = true;
try {
main._process_globals();
texto._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
public static String  _process_globals() throws Exception{
_tbl_soluciones = new List();
_tbl_botones = new List();
_translator = new Translator();
// The game ends on the miss after this many misses: with 3, the fourth miss ends it, and with 0,
// the first miss does.
_maxfallos = 3;
_maxpuntos = 0;
_csvbotones = "botones.csv";
_csvsoluciones = "soluciones.csv";
_sql1 = new SQL();
_su = new StringUtils();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._btnjugar = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) {
// texto reads the buttons file from the internal folder, so both tables are copied there once.
for (String _csv : new String[]{_csvbotones,_csvsoluciones}) {
if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),_csv))) {
Common.File.Copy(Common.File.getDirAssets(),_csv,Common.File.getDirInternal(),_csv);
 };
 }
// The database is created on first use. Its single row holds the best score in the NOMBRE column.
_sql1.Initialize(Common.File.getDirInternal(),"puntuacion.db",Common.True);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS PUNTUACION (NOMBRE TEXT)");
// COUNT(*) comes back as the text "0" only when the table is empty, so the seed row of 0 is
// inserted once and later starts keep the stored best.
if (_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM PUNTUACION").equals("0")) {
_sql1.ExecNonQuery2("INSERT INTO PUNTUACION VALUES (?)",Common.ArrayToList(new Object[]{0}));
 };
 };
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _btnjugar_click() throws Exception{
// texto takes rows out of the solutions table, so each round loads it again, with the newest best score.
_tbl_soluciones = _su.LoadCSV(Common.File.getDirInternal(),_csvsoluciones,BA.ObjectToChar(";"));
_tbl_botones = _su.LoadCSV(Common.File.getDirInternal(),_csvbotones,BA.ObjectToChar(";"));
// The score is read as text and parsed as a double before the cast, so a stored "60" and a stored
// "60.0" both give 60.
_maxpuntos = (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT NOMBRE FROM PUNTUACION")));
Common.StartActivity(mostCurrent.activityBA,mostCurrent._texto.getObject());
return "";
}
}
