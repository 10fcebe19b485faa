// Stand-in for Mobile Processing's PList widget: entries one below the other, the chosen one
// marked; UP and DOWN move the choice, FIRE pressed and released on it chooses.

import java.util.Vector;
import javax.microedition.lcdui.*;
import processing.core.PMIDlet;

public class PList {

  Vector entries = new Vector();
  int x, y, width, height, entryHeight, chosen;
  boolean firePressed;

  public void add(String entry) { entries.addElement(entry); }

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
    for (int i = 0; i < entries.size(); i++) {
      int top = y + i * entryHeight;
      g.setColor(0);
      if (i == chosen) {
        g.fillRect(x, top, width, entryHeight);
        g.setColor(0xffffff);
      }
      g.drawString((String) entries.elementAt(i), x + 2, top + 2, Graphics.TOP | Graphics.LEFT);
    }
  }

  public void keyPressed() {
    int key = PMIDlet.current.keyCode;
    if (key == Canvas.UP && chosen > 0) chosen--;
    if (key == Canvas.DOWN && chosen < entries.size() - 1) chosen++;
    firePressed = key == Canvas.FIRE;
  }

  public void keyReleased() {
    if (PMIDlet.current.keyCode == Canvas.FIRE && firePressed) {
      firePressed = false;
      PMIDlet.current.libraryEvent(this, chosen, entries.elementAt(chosen));
    }
  }
}
