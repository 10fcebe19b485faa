/*
 * Checks the running clock sketch through HeadlessClock: the drawn face by counting lit pixels in
 * rings around the centre, the pulses a key press vibrates, and the timed chime, with pulses read
 * from the printed "vibrate N ms" lines. The methods run in name order on one MIDlet started once
 * at 3:20:40, so each test leaves the clock on its face for the next.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Jobs 1 to 3: the face, the time vibrated on demand and the chime.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClockTest extends HeadlessClock {

  @BeforeClass
  public static void startAt320() throws Exception {
    setTime(3, 20, 40);
    start();
  }

  @Test
  public void job1StartDrawsTheFaceAndRedrawsItAtSecondZero() throws Exception {
    assertTrue("hours", lit(10, 15) > 0);
    assertTrue("minutes", lit(18, 25) > 0);
    // Counted at second 40, when the seconds ring holds many marks; the jump to 3:20:59 plus a 1.5
    // s wait crosses second 0, when the face is redrawn.
    int seconds = lit(28, 38);
    setTime(3, 20, 59);
    Thread.sleep(1500);
    // After the redraw the ring must keep less than a fifth of its earlier pixels.
    assertTrue("seconds cleared", lit(28, 38) * 5 < seconds);
    assertTrue("hours redrawn", lit(10, 15) > 0);
  }

  @Test(timeout = 30000)
  public void job2AnyOtherKeyVibratesTheTime() throws Exception {
    assertEquals("100 100 100 5 5 5 5 5 5 5 5 5", vibrateAt(3, 47));
    assertEquals("no hour pulse at hour 0", "5 5", vibrateAt(0, 10));
  }

  static String vibrateAt(int h, int m) throws Exception {
    setTime(h, m, 10);
    out.reset();
    press(ZERO);
    while (clock.vibe) Thread.sleep(100);
    return pulses();
  }

  @Test(timeout = 20000)
  public void job3ChimesAtSecondOneOfTheInterval() throws Exception {
    setTime(2, 14, 59);
    out.reset();
    // 2.5 s from 2:14:59.5 reaches 2:15:02, past second 1, when the chime fires.
    Thread.sleep(2500);
    while (clock.vibe) Thread.sleep(100);
    assertEquals("100 100 5 5 5", pulses());
    press(RIGHT);
    setTime(2, 15, 59);
    out.reset();
    Thread.sleep(2500);
    // The same wait past minute 16 must print nothing, with the options menu open.
    assertEquals("not at minute 16, in Options too", "", pulses());
    press(LEFT);
  }

  @Test(timeout = 30000)
  public void pressingAgainStopsTheSeries() throws Exception {
    setTime(3, 47, 10);
    press(ZERO);
    // Each press waits 1.1 s, so this second press lands while the first series is still running.
    press(ZERO);
    out.reset();
    Thread.sleep(1500);
    assertFalse(clock.vibe);
    assertEquals("", pulses());
    assertEquals("the next starts afresh", "100 100 100 5 5 5 5 5 5 5 5 5", vibrateAt(3, 47));
  }
}
