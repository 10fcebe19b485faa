/*
 * Exercises the options menu on its own freshly started MIDlet: each test opens the menu with
 * RIGHT, picks entries, checks the sketch's flags, fields and the screen, then returns to the
 * clock face so the next starts there. choose() first presses UP four times to reach the top, so
 * entry numbers count from the top of the list shown. Methods run in name order, which puts Exit
 * Program last, since it ends the MIDlet.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

// Jobs 4 to 9: the options menu, each test from the clock and back to it; Exit Program last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsTest extends HeadlessClock {

  @BeforeClass
  public static void startClock() throws Exception {
    start();
  }

  @Test
  public void job4NavigationKeysOpenAndLeaveTheOptions() throws Exception {
    press(RIGHT);
    assertTrue(clock.showOptions);
    assertTrue(menuShown());
    // From entry 0, UP stays at 0, then DOWN, DOWN, UP end on entry 1, and FIRE picks it.
    press(UP, DOWN, DOWN, UP, FIRE);
    assertTrue("Vibe Speed", clock.showSpeeds);
    press(LEFT);
    assertTrue(clock.showOptions && !clock.showSpeeds);
    press(LEFT);
    assertFalse(clock.showOptions);
    assertFalse(menuShown());
    assertTrue(lit(10, 15) > 0);
    press(LEFT);
    assertTrue("LEFT opens it too", clock.showOptions && menuShown());
    press(LEFT);
  }

  @Test
  public void job5VibeSpeed() throws Exception {
    press(RIGHT);
    choose(1);
    // The first entry of the speed list gives frame 1 and the third gives frame 3.
    choose(0);
    assertEquals(1, clock.frame);
    choose(2);
    assertEquals(3, clock.frame);
    assertEquals("Speed: High", clock.label.text);
    press(LEFT, LEFT);
  }

  @Test
  public void job6VibeFrequency() throws Exception {
    press(RIGHT);
    choose(2);
    choose(3);
    assertEquals(30, clock.vibeInterval);
    assertEquals("Frequency: 30 min", clock.label.text);
    press(LEFT, LEFT);
  }

  @Test
  public void job7About() throws Exception {
    press(RIGHT);
    choose(0);
    assertTrue(clock.showAbout && !clock.showOptions);
    assertTrue(menuShown());
    press(LEFT);
    assertTrue(clock.showOptions && !clock.showAbout);
    press(LEFT);
  }

  @Test
  public void job8Back() throws Exception {
    press(RIGHT);
    choose(3);
    assertFalse(clock.showOptions);
    assertFalse(menuShown());
  }

  @Test
  public void job9ExitProgram() throws Exception {
    press(RIGHT);
    choose(4);
    // Once the exit is chosen, the emulator no longer holds a context for this MIDlet.
    assertNull(MIDletBridge.getMIDletContext(clock));
    int seconds = clock.seconds;
    Thread.sleep(1500);
    // The frame thread has stopped, so seconds stays unchanged across 1.5 s.
    assertEquals("frames stopped", seconds, clock.seconds);
  }
}
