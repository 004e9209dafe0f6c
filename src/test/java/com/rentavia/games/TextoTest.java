/*
 * Robolectric tests drive the game through its real screens. Each test builds main, clicks its
 * play button and follows the started intent into texto. It then checks the shown question, the
 * score and miss labels, toasts, message boxes and the stored best score. resetProcess returns
 * every static to a first-launch state before each test, because main, texto and the game settings
 * are statics that would otherwise carry over from the test before. The helpers answer by button
 * text, close message boxes the way a user would, and run the main looper so that posted work
 * takes effect.
 */
package com.rentavia.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ButtonWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextoTest {
    private main launcher;

    @Before
    public void resetProcess() throws Exception {
        // Both isFirst flags must be true so that each test builds a fresh process BA and reruns
        // first-time setup.
        main.isFirst = true;
        texto.isFirst = true;
        texto.previousOne = null;
        // Finish waits on any open box, so a box left over from an earlier test would keep texto
        // from finishing.
        Msgbox.open = null;
        // main.onCreate never reruns this once processGlobalsRun is set, so this call is what
        // restores settings such as _maxfallos to 3 after a test changes them.
        main._process_globals();
    }

    private static void idle() {
        // Runs the messages posted to the main looper that are due within 20 ms, such as the
        // dismiss listener and work posted by texto.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private ActivityController<texto> startTexto() {
        // setup runs create, start and resume, so activity_create copies the tables and binds
        // _btnjugar before the click.
        launcher = Robolectric.buildActivity(main.class).setup().get();
        launcher._btnjugar.getObject().performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(texto.class.getName(), next.getComponent().getClassName());
        ActivityController<texto> quiz = Robolectric.buildActivity(texto.class, next).setup();
        idle();
        return quiz;
    }

    private static ButtonWrapper[] buttons(texto quiz) {
        return new ButtonWrapper[]{quiz._button1, quiz._button2, quiz._button3, quiz._button4};
    }

    private static void assertQuestion(texto quiz) throws IOException {
        HashSet<String> texts = new HashSet<>();
        for (ButtonWrapper button : buttons(quiz)) {
            texts.add(button.getText());
        }
        // Four different texts means the right text plus three others, none of them repeated.
        assertEquals(4, texts.size());
        // In a solutions row, index 1 is the text on the right button and index 2 is the picture's
        // asset file. Index 0 tells one question from another.
        assertTrue(texts.contains(texto._texto_solucion[1]));
        Bitmap shown = ((BitmapDrawable) quiz._imageview1.getObject().getDrawable()).getBitmap();
        try (InputStream asset = quiz.getAssets().open(texto._texto_solucion[2])) {
            // The shown bitmap and this fresh decode are separate objects, so one pixel is
            // compared rather than the bitmaps.
            assertEquals(BitmapFactory.decodeStream(asset).getPixel(1, 1), shown.getPixel(1, 1));
        }
    }

    @Test
    public void mainOpensTextoOnAQuestion() throws IOException {
        texto quiz = startTexto().get();
        assertQuestion(quiz);
        assertEquals("Puntuación : 0", quiz._label1.getObject().getText().toString());
    }

    // Clicks the button that holds the right text, or another one.
    private static void answer(texto quiz, boolean right) {
        for (ButtonWrapper button : buttons(quiz)) {
            // When right is true this clicks the first button with the right text, otherwise the
            // first button without it. If no button matches, nothing is clicked.
            if (button.getText().equals(texto._respuestavalida) == right) {
                button.getObject().performClick();
                return;
            }
        }
    }

    private static String savedBest() {
        return main._sql1.ExecQuerySingleResult("SELECT NOMBRE FROM PUNTUACION");
    }

    // Closes the open message box, as the user does, and returns it.
    private static AlertDialog closeMessageBox() {
        // The latest dialog is the box that Common.Msgbox showed.
        AlertDialog box = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing OK dismisses the box. The idle lets the dismiss listener that Finish set run,
        // which closes texto.
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return box;
    }

    @Test
    public void rightAnswerScoresTenAndAsksAnother() throws IOException {
        texto quiz = startTexto().get();
        String first = texto._texto_solucion[0];
        answer(quiz, true);
        assertEquals("¡Correcto!", ShadowToast.getTextOfLatestToast());
        // One right answer scores 10.
        assertEquals("Puntuación : 10", quiz._label1.getObject().getText().toString());
        assertNotEquals(first, texto._texto_solucion[0]);
        assertQuestion(quiz);
    }

    @Test
    public void missAfterMaxfallosEndsTheGameAndStoresABetterScore() throws IOException {
        texto quiz = startTexto().get();
        answer(quiz, true);
        answer(quiz, false);
        assertEquals("¡Fallo!", ShadowToast.getTextOfLatestToast());
        // The miss label counts misses. It reads "1" after the first one.
        assertEquals("1", quiz._label2.getObject().getText().toString());
        assertQuestion(quiz);
        answer(quiz, false);
        answer(quiz, false);
        // Three misses are allowed when _maxfallos is 3, so texto is still open here.
        assertFalse(quiz.isFinishing());
        answer(quiz, false);
        // The best score is stored before the box is closed: 10 is greater than the seeded 0.
        assertEquals("10", savedBest());
        AlertDialog box = closeMessageBox();
        assertEquals("10", shadowOf(box).getMessage().toString());
        assertEquals("Puntuación", shadowOf(box).getTitle().toString());
        // texto finishes only once the box is closed, because Finish waits for it.
        assertTrue(quiz.isFinishing());
    }

    // Answers the six questions of a round, the first ones right, and returns how many solutions it asked.
    private static int playRound(texto quiz, int rightAnswers) throws IOException {
        HashSet<String> asked = new HashSet<>();
        // Six questions is one full round of the solutions table, since the round ends after every
        // solution has been asked.
        for (int i = 0; i < 6; i++) {
            assertQuestion(quiz);
            asked.add(texto._texto_solucion[0]);
            answer(quiz, i < rightAnswers);
        }
        // A repeated solution would leave fewer than six entries in the set.
        return asked.size();
    }

    @Test
    public void roundEndsAfterEverySolutionAndKeepsTheBest() throws IOException {
        texto quiz = startTexto().get();
        // Six right answers at 10 points each give 60, which replaces the stored 0.
        assertEquals(6, playRound(quiz, 6));
        assertEquals("60", savedBest());
        AlertDialog box = closeMessageBox();
        assertEquals("¡Reto superado!", shadowOf(box).getMessage().toString());
        assertEquals("Enhorabuena", shadowOf(box).getTitle().toString());
        assertTrue(quiz.isFinishing());

        // Clicking play again reloads both tables and sets _maxpuntos from the stored 60.
        launcher._btnjugar.getObject().performClick();
        quiz = Robolectric.buildActivity(texto.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        // Three right answers give 30, which is below 60, so the stored best stays 60.
        assertEquals(6, playRound(quiz, 3));
        closeMessageBox();
        assertTrue(quiz.isFinishing());
        assertEquals(60, main._maxpuntos);
        assertEquals("60", savedBest());
    }

    @Test
    public void shuffledPlacesAreFourDifferentButtons() throws Exception {
        for (int i = 0; i < 50; i++) {
            // The four places are drawn at random, so 50 draws check that each one is a
            // permutation of 0 to 3.
            texto._shuffleanswers();
            assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3)), new HashSet<>(Arrays.asList(texto._pos, texto._pos2, texto._pos3, texto._pos4)));
        }
    }

    @Test
    public void noMissesAllowedEndsOnTheFirstMiss() {
        // texto reads this when it starts. resetProcess sets it back to 3 for the other tests.
        main._maxfallos = 0;
        ActivityController<texto> controller = startTexto();
        texto quiz = controller.get();
        assertEquals("", quiz._label2.getObject().getText().toString());
        answer(quiz, false);
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());
        // Pausing closes the open message box, and with it the game.
        controller.pause();
        idle();
        assertFalse(box.isShowing());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void pauseDropsClicksUntilResumeAndASecondTextoClosesThePausedOne() {
        ActivityController<texto> controller = startTexto();
        texto quiz = controller.get();
        // While texto is paused, its click events are dropped, so this right answer does not
        // change the score.
        controller.pause();
        answer(quiz, true);
        assertEquals("Puntuación : 0", quiz._label1.getObject().getText().toString());
        controller.resume();
        idle();
        answer(quiz, true);
        assertEquals("Puntuación : 10", quiz._label1.getObject().getText().toString());

        controller.pause();
        BA process = texto.processBA;
        // Building a second texto while the first is paused makes the first one finish.
        Robolectric.buildActivity(texto.class).setup();
        idle();
        assertTrue(quiz.isFinishing());
        // texto.isFirst is already false, so the second texto reuses the same process BA.
        assertSame(process, texto.processBA);
    }

    /**
     * The field is static because BA invokes subs with a null target.
     */
    public static int menuClicks;

    // A sub for the menu item below.
    public static String _ayuda_click() {
        menuClicks++;
        return "";
    }

    @Test
    public void menuItemsRaiseTheirEventAndBackClosesTexto() {
        texto quiz = startTexto().get();
        // With no items added, texto reports that there is no menu to show.
        assertFalse(quiz.onCreateOptionsMenu(new RoboMenu(quiz)));
        B4AMenuItem item = new B4AMenuItem();
        item.title = "Ayuda";
        item.drawable = new ColorDrawable(Color.RED);
        item.eventName = "Ayuda";
        quiz.addMenuItem(item);
        RoboMenu menu = new RoboMenu(quiz);
        assertTrue(quiz.onCreateOptionsMenu(menu));
        assertEquals("Ayuda", menu.getItem(0).getTitle());
        assertSame(item.drawable, menu.getItem(0).getIcon());
        // Loading this class's subs into texto's process BA gives the menu item's event a sub to
        // reach.
        texto.processBA.loadHtSubs(TextoTest.class);
        menuClicks = 0;
        ((RoboMenuItem) menu.getItem(0)).click();
        assertEquals(1, menuClicks);

        // The down and up events are both sent, as a real back press does.
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(quiz.isFinishing());
    }
}
