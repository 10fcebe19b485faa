// Stand-in for Mobile Processing's sketch base class: one Canvas showing an off-screen image
// that keeps what was drawn, a frame thread calling draw(), key events, and the drawing, time
// and fixed-point calls the sketch uses.
package processing.core;

import java.util.Calendar;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;

public abstract class PMIDlet extends MIDlet implements Runnable {

  public static PMIDlet current;        // the running sketch, for the widgets
  public Canvas canvas;
  public Image image;
  public Graphics g;
  public int width, height, keyCode;
  int rate = 1;
  int weight = 1;
  int strokeColor;
  int[] matrices = new int[32];
  int depth;
  Thread thread;

  public void setup() {}
  public void draw() {}
  public void keyPressed() {}
  public void keyReleased() {}
  public void libraryEvent(Object source, int id, Object data) {}

  protected void startApp() {
    if (canvas != null) return;
    current = this;
    canvas = new Canvas() {
      protected void paint(Graphics screen) { screen.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT); }
      protected void keyPressed(int key) { key(key, true); }
      protected void keyReleased(int key) { key(key, false); }
    };
    Display.getDisplay(this).setCurrent(canvas);
    size();
    synchronized (this) { setup(); }
    thread = new Thread(this);
    thread.start();
  }

  protected void pauseApp() {}

  protected void destroyApp(boolean unconditional) {
    thread = null;
  }

  // Takes the Canvas's size and starts a new, black image of that size.
  public void size() {
    width = canvas.getWidth();
    height = canvas.getHeight();
    image = Image.createImage(width, height);
    g = image.getGraphics();
    background(0);
  }

  public void run() {
    while (thread == Thread.currentThread()) {
      synchronized (this) { draw(); }
      canvas.repaint();
      try { Thread.sleep(1000 / rate); } catch (InterruptedException e) { return; }
    }
  }

  synchronized void key(int key, boolean pressed) {
    keyCode = canvas.getGameAction(key);
    if (pressed) keyPressed(); else keyReleased();
    canvas.repaint();
  }

  public void framerate(int fps) { rate = fps; }

  public void exit() {
    thread = null;
    notifyDestroyed();
  }

  public void background(int gray) {
    g.setColor(gray, gray, gray);
    g.fillRect(-g.getTranslateX(), -g.getTranslateY(), width, height);
  }

  public void stroke(int r, int gr, int b) {
    strokeColor = Math.min(r, 255) << 16 | Math.min(gr, 255) << 8 | Math.min(b, 255);
  }

  public void strokeWeight(int w) { weight = w; }

  // A wide line is drawn as parallel one-pixel lines, side by side across its main direction.
  public void line(int x1, int y1, int x2, int y2) {
    g.setColor(strokeColor);
    boolean flat = Math.abs(x2 - x1) > Math.abs(y2 - y1);
    for (int i = 0; i < Math.max(weight, 1); i++) {
      int dx = flat ? 0 : i - weight / 2, dy = flat ? i - weight / 2 : 0;
      g.drawLine(x1 + dx, y1 + dy, x2 + dx, y2 + dy);
    }
  }

  public void translate(int x, int y) { g.translate(x, y); }

  public void pushMatrix() {
    matrices[depth++] = g.getTranslateX();
    matrices[depth++] = g.getTranslateY();
  }

  public void popMatrix() {
    int y = matrices[--depth], x = matrices[--depth];
    g.translate(x - g.getTranslateX(), y - g.getTranslateY());
  }

  public int hour() { return Calendar.getInstance().get(Calendar.HOUR_OF_DAY); }
  public int minute() { return Calendar.getInstance().get(Calendar.MINUTE); }
  public int second() { return Calendar.getInstance().get(Calendar.SECOND); }

  // Fixed point: 256 is 1.0, so 804 is PI.
  public int sin(int angle) { return (int) Math.round(Math.sin(angle / 256.0) * 256); }
  public int cos(int angle) { return (int) Math.round(Math.cos(angle / 256.0) * 256); }
}
