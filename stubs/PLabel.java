// Stand-in for Mobile Processing's PLabel widget: one line of text on the sketch's image.

import javax.microedition.lcdui.*;
import processing.core.PMIDlet;

public class PLabel {

  public String text;
  public int x, y, width, height;

  public PLabel(String text) { this.text = text; }

  // Takes the place offered and the natural height of one line of text.
  public void calculateBounds(int x, int y, int width, int height) {
    setBounds(x, y, width, Font.getDefaultFont().getHeight() + 4);
  }

  public void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public void draw() {
    Graphics g = PMIDlet.current.g;
    g.setColor(0xffffff);
    g.fillRect(x, y, width, height);
    g.setColor(0);
    g.drawString(text, x + 2, y + 2, Graphics.TOP | Graphics.LEFT);
  }
}
