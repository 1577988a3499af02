/*
 * Tests drive a live clockface sketch that is shared by every test. start launches it, waits for
 * drawing to begin, then stops the loop. After that, each test renders a frame on demand through
 * frame() and samples red-channel values where hands or text should appear. One test also changes
 * the JVM default time zone.
 */
import static org.junit.Assert.*;
import static processing.core.PApplet.*;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.BeforeClass;
import org.junit.Test;

public class clockfaceTest {

    static clockface sketch = new clockface();

    @BeforeClass
    public static void start() throws Exception {
        runSketch(new String[] { "clockface" }, sketch);
        while (sketch.frameCount < 3) Thread.sleep(20);
        sketch.noLoop();
    }

    static void frame() throws Exception {
        int drawn = sketch.frameCount;
        sketch.redraw();
        while (sketch.frameCount == drawn) Thread.sleep(10);
    }

    // The darkest red value within reach of a point, so an antialiased line is found.
    static int darkest(float x, float y, int reach) {
        int min = 255;
        for (int dx = -reach; dx <= reach; dx++)
            for (int dy = -reach; dy <= reach; dy++)
                min = min(min, sketch.get(round(x) + dx, round(y) + dy) >> 16 & 0xFF);
        return min;
    }

    @Test
    public void startOpensTheWindowAndLoadsTheResources() {
        assertTrue(sketch.frame.isVisible());
        assertEquals(250, sketch.width);
        assertEquals(600, sketch.height);
        assertNotNull(sketch.clockbody);
        assertNotNull(sketch.clockface);
        assertNotNull(sketch.font);
    }

    @Test
    public void handsPointAtTheCurrentTime() throws Exception {
        frame();
        // A fraction of a turn times TWO_PI, minus HALF_PI, so that zero points at twelve; 15:30
        // gives zero for the minute hand.
        float m = (sketch.minute() + sketch.second() / 60f) / 60 * TWO_PI - HALF_PI;
        float h = (sketch.hour() % 12 + sketch.minute() / 60f) / 12 * TWO_PI - HALF_PI;
        float r = sketch.minutesRadius * 0.8f;
        assertTrue(darkest(sketch.cx + cos(m) * r, sketch.cy + sin(m) * r, 1) < 200);
        r = sketch.hoursRadius * 0.7f;
        assertTrue(darkest(sketch.cx + cos(h) * r, sketch.cy + sin(h) * r, 1) < 200);
    }

    @Test
    public void timeShowsAtTheCursorWhileTheMouseIsPressed() throws Exception {
        // An offset that makes it 9:05 now: hours unpadded, minutes padded.
        int now = (int) (System.currentTimeMillis() % 86400000);
        // 32700000 ms is 9:05, and adding a day keeps the offset positive; the test's regex also
        // accepts 9:06 in case the minute rolls over.
        TimeZone.setDefault(new SimpleTimeZone((32700000 - now + 86400000) % 86400000, "nine"));
        sketch.mouseX = 40;
        sketch.mouseY = 400;
        sketch.mousePressed = true;
        frame();
        assertTrue(sketch.time.matches("9:0[56]"));
        assertTrue(darkest(60, 394, 10) < 200);
        sketch.mousePressed = false;
        frame();
        // A value of 255 means no pixel within reach is darker, so the text has gone.
        assertEquals(255, darkest(60, 394, 10));
    }
}
