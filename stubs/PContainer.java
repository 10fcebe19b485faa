// Stand-in for Mobile Processing's PContainer widget: a screen area holding a label and a list,
// drawn on the sketch's image, that hands keys on to its list.

import javax.microedition.lcdui.Graphics;
import processing.core.PMIDlet;

public class PContainer {

  PLabel label;
  PList list;
  int x, y, width, height;

  public void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public void add(PLabel label) { this.label = label; }

  public void add(PList list) { this.list = list; }

  // The list gets one entry per label height.
  public void initialize() { list.entryHeight = label.height; }

  public void draw() {
    Graphics g = PMIDlet.current.g;
    g.setColor(0xffffff);
    g.fillRect(x, y, width, height);
    label.draw();
    list.draw();
  }

  public void keyPressed() { list.keyPressed(); }

  public void keyReleased() { list.keyReleased(); }
}
