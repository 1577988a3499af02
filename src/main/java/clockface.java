/*
 * Draws an analog clock whose three hands sit between two loaded images, and shows the time as
 * text at the cursor while the mouse is held. setup fixes the window size, hand lengths, images
 * and font once; draw repaints the whole frame from the current time.
 */
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class clockface extends PApplet {


    PFont font;

    PImage clockbody;
    PImage clockface;

    int ho = hour();
    int mi = minute();
    String time = ho + ":" + mi;

    int cx;
    int cy;

    float secondsRadius;
    float minutesRadius;
    float hoursRadius;
    float clockDiameter;

    public void setup() {
        size(250,600);
        stroke(255);
        smooth();

        clockbody = loadImage("clock.png");
        clockface = loadImage("clockface.png");

        // With the 250 by 600 window this is 125, giving hands of 67.5, 61.25 and 51.25 pixels.
        int radius = min(width, height) / 2;
        secondsRadius = radius * 0.54f;
        minutesRadius = radius * 0.49f;
        hoursRadius = radius * 0.41f;
        clockDiameter = radius * 1.58f;

        cx = width / 2;
        cy = 100;

        font = loadFont("Courier10PitchBT-Bold-48.vlw");
        textFont(font);
    }

    public void draw() {
        //Background

        background(255);

        //Clock

        image(clockface,42,20);

        // Angles for sin() and cos() start at 3 o'clock;
        // subtract HALF_PI to make them start at the top
        float s = map(second(), 0, 60, 0, TWO_PI) - HALF_PI;
        // Adding the minute fraction moves the hand smoothly, so 10 minutes 30 seconds maps like
        // 10.5.
        float m = map(minute()+norm(second(),0,60), 0, 60, 0, TWO_PI) - HALF_PI;
        // Twenty-four hours span two turns, so the hour hand circles twice a day.
        float h = map(hour()+norm(minute(),0,60), 0, 24, 0, TWO_PI * 2) - HALF_PI;


        // Hands
        stroke(89);
        strokeWeight(.9f);
        line(cx, cy, cx + cos(s) * secondsRadius, cy + sin(s) * secondsRadius);
        strokeWeight(1.5f);
        line(cx, cy, cx + cos(m) * minutesRadius, cy + sin(m) * minutesRadius);
        strokeWeight(3.0f);
        line(cx, cy, cx + cos(h) * hoursRadius, cy + sin(h) * hoursRadius);

        // Drawn after the hands so the body image covers them where they overlap.
        image(clockbody,-30,177);

        //Pressing the mouse shows the time at the cursor
        ho = hour();
        mi = minute();
        time = ho + ":" + mi;
        // Pads single-digit minutes, turning 9:5 into 9:05; the hour stays unpadded.
        if(mi < 10){
            time = ho + ":"+ "0" + mi;
        }
        if (mousePressed) {
            fill(100);
            textSize(16);
            text(time,mouseX,mouseY);
        }
    }

    static public void main(String[] passedArgs) {
        PApplet.main(new String[] { "--bgcolor=#DFDFDF", "clockface" });
    }
}
