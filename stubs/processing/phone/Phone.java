// Stand-in for Mobile Processing's Phone library: full screen and vibration. Where the phone has
// no motor, as on MicroEmulator, each pulse is printed as one line instead.
package processing.phone;

import javax.microedition.lcdui.Display;
import processing.core.PMIDlet;

public class Phone {

  PMIDlet midlet;

  public Phone(PMIDlet midlet) { this.midlet = midlet; }

  public void fullscreen() {
    midlet.canvas.setFullScreenMode(true);
    midlet.size();
  }

  public void vibrate(int ms) {
    if (!Display.getDisplay(midlet).vibrate(ms)) System.out.println("vibrate " + ms + " ms");
  }
}
