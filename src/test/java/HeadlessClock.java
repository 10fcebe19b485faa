import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.microedition.lcdui.Image;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs the sketch as MicroEmulator starts it, one MIDlet per test JVM: sets the phone's clock,
// presses keys, reads the printed pulses and the screen.
public class HeadlessClock {

  static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, ZERO = '0';
  static ByteArrayOutputStream out = new ByteArrayOutputStream();
  static Haptic_Clock_08_Options clock;

  static void start() throws Exception {
    System.setOut(new PrintStream(out, true));
    Headless.main(new String[] {"--appclassloader", "system", "Haptic_Clock_08_Options"});
    Thread.sleep(1000);
    clock = (Haptic_Clock_08_Options) MIDletBridge.getCurrentMIDlet();
  }

  // The phone's clock reads h:m:s and half a second from now on.
  static void setTime(int h, int m, int s) {
    long day = 86400000L;
    long offset = ((h * 3600 + m * 60 + s) * 1000L + 500 - System.currentTimeMillis()) % day;
    TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
  }

  // Presses and releases each key, then waits for the next frame.
  static void press(int... keys) throws Exception {
    for (int key : keys) {
      MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
      MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
    }
    Thread.sleep(1100);
  }

  // Moves the choice to the top of the list shown, then down to the entry, and chooses it.
  static void choose(int entry) throws Exception {
    int[] keys = new int[5 + entry];
    Arrays.fill(keys, 0, 4, UP);
    Arrays.fill(keys, 4, 4 + entry, DOWN);
    keys[4 + entry] = FIRE;
    press(keys);
  }

  // The pulses printed since the last out.reset(), in ms.
  static String pulses() {
    StringBuilder ms = new StringBuilder();
    Matcher m = Pattern.compile("vibrate (\\d+) ms").matcher(out.toString());
    while (m.find()) ms.append(m.group(1)).append(' ');
    return ms.toString().trim();
  }

  static int[] screen() {
    int w = clock.width, h = clock.height;
    Image shot = Image.createImage(w, h);
    MIDletBridge.getMIDletAccess().getDisplayAccess().paint(shot.getGraphics());
    int[] pixels = new int[w * h];
    shot.getRGB(pixels, 0, w, 0, 0, w, h);
    return pixels;
  }

  // Lit pixels between two distances from the screen's centre, in percent of its width.
  static int lit(int from, int to) {
    int w = clock.width, h = clock.height, n = 0;
    int[] pixels = screen();
    for (int i = 0; i < pixels.length; i++) {
      int dx = i % w - w / 2, dy = i / w - h / 2;
      int d = (int) Math.sqrt(dx * dx + dy * dy) * 100 / w;
      if (d >= from && d < to && (pixels[i] & 0xffffff) != 0) n++;
    }
    return n;
  }

  static boolean menuShown() {
    return (screen()[0] & 0xffffff) != 0;
  }
}
