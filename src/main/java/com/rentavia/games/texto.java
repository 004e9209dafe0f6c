/*
 * A quiz screen that shows an image and four answer buttons, one of which carries the text
 * belonging to that image. onCreate posts WaitForLayout, which waits for the layout to be measured
 * and then runs afterFirstLayout; that raises the globals, activity_create and activity_resume
 * events, which the B4A runtime dispatches to the underscore methods. _activity_create loads the
 * layout, takes main's solution and button tables and calls _refreshscreen, which runs
 * _picksolution and then _loadanswerbuttons (through _shuffleanswers) for each round.
 * _button1_click scores the answer and calls _refreshscreen again until the rounds or allowed
 * failures run out, and then _salir_texto saves a better score and finishes. All round state lives
 * in static fields, and views are reached through mostCurrent.
 */
package com.rentavia.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class texto extends Activity implements B4AActivity{
	/**
	 * The instance the static event methods act on. onCreate and onResume set it and onPause
	 * clears it.
	 */
	static texto mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero width, so afterFirstLayout runs once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in the process. It decides whether processBA is built and
	 * is passed as the firsttime argument of activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists, where null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public ImageViewWrapper _imageview1 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button4 = null;
public StringUtils _su = null;
/**
 * Score kept as a numeric string, parsed and re-formatted on each correct answer.
 */
public static String _puntos_texto = "";
public static String _option1 = "";
public static String _option2 = "";
public static String _option3 = "";
public static String _option4 = "";
/**
 * Button table loaded from a CSV. Column 1 of each row is the text shown on a button.
 */
public List _tbltmp_botones = null;
/**
 * Solution rows hold a number, the answer text and an image asset name, in columns 0, 1 and 2.
 */
public List _tbltmp_soluciones = null;
public static String[] _val1 = null;
public static String[] _val2 = null;
public static String[] _datos3 = null;
public static String[] _datos = null;
public static String[] _datos2 = null;
public static String _texto = "";
public static String _texto2 = "";
public static String _texto3 = "";
public static String _texto4 = "";
public static String _textoaux = "";
/**
 * Button slots 0-3 for the three wrong texts and the solution, all distinct after _shuffleanswers.
 */
public static int _pos = 0;
public static int _pos2 = 0;
public static int _pos3 = 0;
public static int _pos4 = 0;
/**
 * Used as the row index removed from the button table, so a solution's number must match its row
 * position in the button CSV.
 */
public static int _numero_solucion = 0;
public static String[] _texto_solucion = null;
public static String _respuestavalida = "";
/**
 * Rounds left. Zero means the challenge is complete.
 */
public static int _vintentos = 0;
public static boolean _vfin = false;
public static String _msgcorrecto = "";
public static String _msgfallo = "";
public static String _textopuntuacion = "";
public static int _fallos = 0;
public static int _indice_solucion = 0;
public AdViewWrapper _mypub = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public main _main = null;
public imagenes _imagenes = null;
public adivinalo _adivinalo = null;
public informacion _informacion = null;
public configuracion _configuracion = null;
public adivinalo2 _adivinalo2 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation builds the process-wide BA. A later creation finishes any earlier
        // paused instance still reachable through previousOne.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.example.games", "texto");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                Common.Log("Killing previous instance (texto).");
                previous.finish();
            }
        }
        // The title bar is hidden and the window made fullscreen. requestFeature must run
        // before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared until afterFirstLayout attaches the new activity's BA.
        processBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // activity_create places the ad using the activity's width and height, so events wait
        // until the layout has real dimensions.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "com.example.games", "texto");
        processBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // globals runs before activity_create so the view wrappers and lists exist when create
        // touches them.
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (texto) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Resume is raised only if this instance was not paused or replaced during the layout
        // wait.
        if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (texto) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily. With no items, onCreateOptionsMenu returns false and no menu appears.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        boolean result;
        if (menuItems == null) {
            result = false;
        } else {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                // The click raises the lowercased event name followed by "_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    public static Class<?> getObject() {
        return texto.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // subExists is looked up once and cached for later key presses.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null return counts as handled. Only an explicit false lets the default handling
            // run, for example the back key closing the screen.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent, and no event is raised.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when the pause comes before the first layout finished. Then no pause
        // event is raised.
        if (_activity != null) {
            Msgbox.dismiss(true);
            Common.Log("** Activity (texto) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // A paused but unfinished instance is remembered so the next instance's onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout, afterFirstLayout raises resume itself. Afterwards, resume is
        // posted to the handler rather than raised here.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

public static void initializeProcessGlobals() {
}
public static String  _activity_create(boolean _firsttime) throws Exception{
new LayoutValues();
mostCurrent._activity.LoadLayout("texto",mostCurrent.activityBA);
// The score restarts at "0" on every creation, not only the first.
_puntos_texto = BA.NumberToString(0);
// The fields are assigned by reference, so solutions removed in _picksolution leave main's table
// as well.
mostCurrent._tbltmp_soluciones = mostCurrent._main._tbl_soluciones;
mostCurrent._tbltmp_botones = mostCurrent._main._tbl_botones;
_msgcorrecto = mostCurrent._main._translator.GetText("notificacionCorrecto");
_msgfallo = mostCurrent._main._translator.GetText("notificacionFallo");
_textopuntuacion = mostCurrent._main._translator.GetText("puntuacion");
mostCurrent._imageview1.setEnabled(Common.True);
mostCurrent._imageview1.setVisible(Common.True);
mostCurrent._imageview1.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"ac2.jpg").getObject());
mostCurrent._imageview1.setGravity(Common.Gravity.FILL);
// One round per solution row, for example 12 rows give 12 answers unless the failure limit ends
// the game first.
_vintentos = mostCurrent._tbltmp_soluciones.getSize();
mostCurrent._mypub.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
// Banner centered horizontally at the bottom of the screen
mostCurrent._activity.AddView(mostCurrent._mypub.getObject(),(int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(320))/(double)2),mostCurrent._activity.getHeight()-Common.DipToCurrent(50),Common.DipToCurrent(320),Common.DipToCurrent(50));
mostCurrent._mypub.setVisible(Common.True);
mostCurrent._mypub.setEnabled(Common.True);
mostCurrent._mypub.LoadAd();
_refreshscreen();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Reads the text of whichever button raised the event, obtained through Sender.
 */
public static String  _button1_click() throws Exception{
ButtonWrapper _mybutton = null;
_mybutton = new ButtonWrapper();
// the view that has been clicked
_mybutton.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
if ((_mybutton.getText()).equals(_respuestavalida)) { 
Common.ToastMessageShow(_msgcorrecto,Common.False);
// A correct answer adds 10, for example "20" becomes 30.
_puntos_texto = BA.NumberToString(Double.parseDouble(_puntos_texto)+10);
_vintentos = _vintentos-1;
_refreshscreen();
 }else {
Common.ToastMessageShow(_msgfallo,Common.False);
// The limit is checked before counting. With maxfallos 3, wrong answers one to three raise _fallos
// to 3 and the fourth ends the game. With maxfallos 0, the first wrong answer ends it.
if (_fallos==mostCurrent._main._maxfallos) { 
Common.Msgbox(_puntos_texto,_textopuntuacion,mostCurrent.activityBA);
_vfin = Common.True;
_salir_texto();
 }else {
_vintentos = _vintentos-1;
_fallos = _fallos+1;
_refreshscreen();
 };
 };
return "";
}
public static String  _refreshscreen() throws Exception{
String _retosuperado = mostCurrent._main._translator.GetText("retosuperado");
String _enhorabuena = mostCurrent._main._translator.GetText("enhorabuena");
// Three outcomes: keep playing, all rounds answered (success message), or _vfin set (plain exit).
if (Common.Not(_vfin) && _vintentos!=0) { 
mostCurrent._label1.setVisible(Common.True);
mostCurrent._label1.setEnabled(Common.True);
mostCurrent._label1.setText((Object)(_textopuntuacion+" : "+_puntos_texto));
// The failure counter label appears only when a failure limit is configured.
if (mostCurrent._main._maxfallos!=0) { 
mostCurrent._label2.setVisible(Common.True);
mostCurrent._label2.setEnabled(Common.True);
mostCurrent._label2.setColor(Common.Colors.Black);
mostCurrent._label2.setTextColor(Common.Colors.White);
mostCurrent._label2.setGravity(Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.CENTER_VERTICAL);
mostCurrent._label2.setText((Object)(""+BA.NumberToString(_fallos)));
 };
// The solution must be picked first, because the buttons need _texto_solucion and
// _numero_solucion.
_picksolution();
_loadanswerbuttons();
 }else if (_vintentos==0) { 
Common.Msgbox(_retosuperado,_enhorabuena,mostCurrent.activityBA);
_salir_texto();
 }else {
_salir_texto();
 };
return "";
}
public static String  _loadanswerbuttons() throws Exception{
List _shuffledanswers = null;
String[] _iniarray2 = null;
int _row = 0;
_shuffledanswers = new List();
_iniarray2 = new String[4];
Arrays.fill(_iniarray2,"");
_shuffleanswers();
_shuffledanswers.Initialize2(Common.ArrayToList(_iniarray2));
// pick three wrong answers, skipping the current solution
mostCurrent._tbltmp_botones = mostCurrent._su.LoadCSV(Common.File.getDirInternal(),mostCurrent._main._csvbotones,BA.ObjectToChar(";"));
// The solution's own row is removed so it cannot also appear as a wrong answer.
mostCurrent._tbltmp_botones.RemoveAt(_numero_solucion);
_row = Common.Rnd(0,mostCurrent._tbltmp_botones.getSize()-1);
_val1 = (String[])(mostCurrent._tbltmp_botones.Get(_row));
// Each chosen row is removed so the next random pick is a different row.
mostCurrent._tbltmp_botones.RemoveAt(_row);
_row = Common.Rnd(0,mostCurrent._tbltmp_botones.getSize()-1);
_val2 = (String[])(mostCurrent._tbltmp_botones.Get(_row));
mostCurrent._tbltmp_botones.RemoveAt(_row);
// When only one row is left it is taken directly.
if (mostCurrent._tbltmp_botones.getSize()==1) { 
_datos3 = (String[])(mostCurrent._tbltmp_botones.Get(0));
 }else {
_row = Common.Rnd(0,mostCurrent._tbltmp_botones.getSize()-1);
_datos3 = (String[])(mostCurrent._tbltmp_botones.Get(_row));
mostCurrent._tbltmp_botones.RemoveAt(_row);
 };
// reload the full list of options
mostCurrent._tbltmp_botones = mostCurrent._su.LoadCSV(Common.File.getDirInternal(),mostCurrent._main._csvbotones,BA.ObjectToChar(";"));
_texto = _val1[1];
_texto2 = _texto_solucion[1];
_texto3 = _datos3[1];
_texto4 = _val2[1];
// The four slots are distinct, so each button gets one text. For example, with _pos2=0 the
// solution lands on button1.
_shuffledanswers.Set(_pos,(Object)(_texto));
_shuffledanswers.Set(_pos2,(Object)(_texto2));
_shuffledanswers.Set(_pos3,(Object)(_texto3));
_shuffledanswers.Set(_pos4,(Object)(_texto4));
mostCurrent._button1.setText(_shuffledanswers.Get(0));
mostCurrent._button2.setText(_shuffledanswers.Get(1));
mostCurrent._button3.setText(_shuffledanswers.Get(2));
mostCurrent._button4.setText(_shuffledanswers.Get(3));
return "";
}
// Picks four distinct button positions (0-3) in random order
public static String  _shuffleanswers() throws Exception{
List _array1 = null;
int _limit = 0;
_array1 = new List();
_array1.Initialize();
// Values 0-3 repeat in a fixed cycle, so equal values never sit next to each other.
_array1.AddAll(Common.ArrayToList(new int[]{0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3}));
_pos = (int)(BA.ObjectToNumber(_array1.Get(Common.Rnd(0,_array1.getSize()-1))));
// remove every occurrence of the chosen position
_limit = _array1.getSize()-1;
// After RemoveAt the index still advances and skips the element that slid into place. That element
// can never equal the removed value, because equal values are never adjacent, so every copy goes.
// Decrementing _limit keeps the loop inside the shrinking list.
for (int _ixx = 0; _ixx <= _limit; _ixx++) {
if (_pos==BA.ObjectToNumber(_array1.Get(_ixx))) { 
_array1.RemoveAt(_ixx);
_limit--;
 };
 }
_pos2 = (int)(BA.ObjectToNumber(_array1.Get(Common.Rnd(0,_array1.getSize()-1))));
_limit = _array1.getSize()-1;
for (int _ixx = 0; _ixx <= _limit; _ixx++) {
if (_pos2==BA.ObjectToNumber(_array1.Get(_ixx))) { 
_array1.RemoveAt(_ixx);
_limit--;
 };
 }
_pos3 = (int)(BA.ObjectToNumber(_array1.Get(Common.Rnd(0,_array1.getSize()-1))));
_limit = _array1.getSize()-1;
for (int _ixx = 0; _ixx <= _limit; _ixx++) {
if (_pos3==BA.ObjectToNumber(_array1.Get(_ixx))) { 
_array1.RemoveAt(_ixx);
_limit--;
 };
 }
// After three values are purged only copies of the fourth remain, so index 0 holds it.
_pos4 = (int)(BA.ObjectToNumber(_array1.Get(0)));
return "";
}
/**
 * Runs on every activity creation, which resets failures, the end flag and round state. The score
 * is reset separately in activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._button4 = new ButtonWrapper();
_option1 = "";
_option2 = "";
_option3 = "";
_option4 = "";
// Empty arrays until a round fills them.
_val1 = new String[0];
Arrays.fill(_val1,"");
_val2 = new String[0];
Arrays.fill(_val2,"");
_datos3 = new String[0];
Arrays.fill(_datos3,"");
_datos = new String[0];
Arrays.fill(_datos,"");
_datos2 = new String[0];
Arrays.fill(_datos2,"");
_texto = "";
_texto2 = "";
_texto3 = "";
_texto4 = "";
_textoaux = "";
_pos = 0;
_pos2 = 0;
_pos3 = 0;
_pos4 = 0;
_numero_solucion = 0;
_texto_solucion = new String[0];
Arrays.fill(_texto_solucion,"");
_respuestavalida = "";
mostCurrent._su = new StringUtils();
mostCurrent._tbltmp_botones = new List();
mostCurrent._tbltmp_soluciones = new List();
_vintentos = 0;
_vfin = false;
mostCurrent._mypub = new AdViewWrapper();
_msgcorrecto = "";
_msgfallo = "";
_textopuntuacion = "";
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
_fallos = 0;
_indice_solucion = 0;
return "";
}
public static String  _process_globals() throws Exception{
_puntos_texto = "";
return "";
}
public static String  _picksolution() throws Exception{
String _imagen = "";
// With more than one row left, a random row is taken and removed so it is not asked again. The
// last row is read without removal.
if (mostCurrent._tbltmp_soluciones.getSize()>1) { 
_indice_solucion = Common.Rnd(0,mostCurrent._tbltmp_soluciones.getSize()-1);
_texto_solucion = (String[])(mostCurrent._tbltmp_soluciones.Get(_indice_solucion));
mostCurrent._tbltmp_soluciones.RemoveAt(_indice_solucion);
 }else {
_texto_solucion = (String[])(mostCurrent._tbltmp_soluciones.Get(0));
 };
_respuestavalida = _texto_solucion[1];
_imagen = _texto_solucion[2];
// Column 0 is parsed as a double and truncated, for example "7" becomes 7.
_numero_solucion = (int)(Double.parseDouble(_texto_solucion[0]));
mostCurrent._imageview1.setEnabled(Common.True);
mostCurrent._imageview1.setVisible(Common.True);
// The image comes from the assets file named in column 2.
mostCurrent._imageview1.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),_imagen).getObject());
mostCurrent._imageview1.setGravity(Common.Gravity.FILL);
return "";
}
public static String  _salir_texto() throws Exception{
String _query = "";
// store the score only when it beats the saved one
if (mostCurrent._main._maxpuntos<Double.parseDouble(_puntos_texto)) { 
// The statement has no WHERE clause, so NOMBRE is set to the score in every PUNTUACION row.
_query = "UPDATE PUNTUACION SET NOMBRE='"+_puntos_texto+"'";
mostCurrent._main._sql1.BeginTransaction();
mostCurrent._main._sql1.ExecNonQuery(_query);
mostCurrent._main._sql1.TransactionSuccessful();
mostCurrent._main._sql1.EndTransaction();
 };
// Finishing means onPause sees isFinishing true, so this instance is not kept as previousOne.
mostCurrent._activity.Finish();
return "";
}

    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity alive.
     * Resume is raised only if that activity is still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (texto.mostCurrent != null && texto.mostCurrent == activity.get()) {
                texto.processBA.setActivityPaused(false);
                Common.Log("** Activity (texto) Resume **");
                texto.processBA.raiseEvent(texto.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises the item's click event with the menu item's title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            texto.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Re-posts itself every 5 ms while the layout width is 0. It then fixes the layout params to
     * the measured size and calls afterFirstLayout once.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!texto.afterFirstLayout) {
                if (texto.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    texto.mostCurrent.layout.getLayoutParams().height = texto.mostCurrent.layout.getHeight();
                    texto.mostCurrent.layout.getLayoutParams().width = texto.mostCurrent.layout.getWidth();
                    texto.afterFirstLayout = true;
                    texto.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
