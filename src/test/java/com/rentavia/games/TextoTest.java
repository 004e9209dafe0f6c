package com.rentavia.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import anywheresoftware.b4a.Msgbox;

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

@RunWith(RobolectricTestRunner.class)
public class TextoTest {
    private main launcher;

    @Before
    public void resetProcess() throws Exception {
        main.isFirst = true;
        texto.isFirst = true;
        texto.previousOne = null;
        Msgbox.open = null;
        main._process_globals();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private texto startTexto() {
        launcher = Robolectric.buildActivity(main.class).setup().get();
        launcher._btnjugar.getObject().performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(texto.class.getName(), next.getComponent().getClassName());
        texto quiz = Robolectric.buildActivity(texto.class, next).setup().get();
        idle();
        return quiz;
    }

    private static String[] buttonTexts(texto quiz) {
        return new String[]{quiz._button1.getText(), quiz._button2.getText(), quiz._button3.getText(), quiz._button4.getText()};
    }

    private static void assertQuestion(texto quiz) throws IOException {
        String[] texts = buttonTexts(quiz);
        assertEquals(4, new HashSet<>(Arrays.asList(texts)).size());
        assertTrue(Arrays.asList(texts).contains(texto._texto_solucion[1]));
        Bitmap shown = ((BitmapDrawable) quiz._imageview1.getObject().getDrawable()).getBitmap();
        try (InputStream asset = quiz.getAssets().open(texto._texto_solucion[2])) {
            assertEquals(BitmapFactory.decodeStream(asset).getPixel(1, 1), shown.getPixel(1, 1));
        }
    }

    @Test
    public void mainOpensTextoOnAQuestion() throws IOException {
        texto quiz = startTexto();
        assertQuestion(quiz);
        assertEquals("Puntuación : 0", quiz._label1.getObject().getText().toString());
    }
}
