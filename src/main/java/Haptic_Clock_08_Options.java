/*
 * Tells the time with the phone's vibration motor and draws it as coloured radial lines.
 * Processing calls setup once, then draw every frame at the rate held in frame. draw sets vibe
 * when the minute is a multiple of vibeInterval, and haptics then plays one step of the pattern
 * per frame, keeping its progress in hCount, pause and mCount. Key presses either toggle vibe or
 * move through four menu containers, and the shown* flags pick which one draws. List choices come
 * back through libraryEvent, which sets the speed (frame) and the interval (vibeInterval).
 */
import processing.core.PMIDlet;
import processing.phone.Phone;

/* 
 Haptic Clock

 Delivers the time through vibration: one long vibration per hour, a short pause, and then one
 short vibration for every five minutes. Pressing a non-navigation key starts or stops the vibrations.
 The navigation keys open an options menu for the vibration speed and the vibration frequency.

 The screen shows radial lines for hours, minutes and seconds to demonstrate how it is working.
 */



//Haptic Clock
public class Haptic_Clock_08_Options extends PMIDlet {

  Phone phone;                           // Phone object declared here
  PContainer  options;
  PContainer speeds;
  PContainer freq;
  PContainer about;
    PLabel label;
    PList list;
    PList slist;
    PList flist;
    PList alist;

  int pieSize;
  int hours;                               // For gathering hours
  int minutes;                             // For gathering minutes
  int seconds;                             // For gathering seconds
  /**
   * True while a vibration pattern is playing; haptics clears it when the pattern ends.
   */
  boolean vibe;
  /**
   * Frame rate used outside redraws; each haptic step lasts one frame, so this sets the vibration
   * speed.
   */
  int frame;
  /**
   * Vibration durations passed to phone.vibrate for each hour pulse and each five-minute pulse.
   */
  int hVibe;
  int mVibe;
  int margin;
  int tHeight;
  /**
   * Minutes between automatic patterns; libraryEvent sets it to 5, 10, 15, 30 or 60.
   */
  int vibeInterval;
  boolean showOptions;
  boolean showSpeeds;
  boolean showFreq;
  boolean showAbout;
  boolean back;

  int mCount; // minute counts
  int hCount; // hour counts
  /**
   * Counts frames once all hour pulses are done; minute pulses start when it passes 4.
   */
  int pause; // pause between two series


  //-----------------------------------------------Setup---------------------------------------------//
  public void setup() {    
    phone = new Phone(this);            
    phone.fullscreen();

    strokeWeight(width/100);


    setupUI();
    init();
  }

  //----------------------------------------------------------------------------------------//
  public void draw() {

    // Set again on every frame because haptics doubles the rate during minute pulses.
    framerate(frame);

    seconds = second();
    minutes = minute();
    hours = h();
    // With vibeInterval 15 this matches minutes 0, 15, 30 and 45.
    for (int j = 0; j < 60; j+=vibeInterval){
      if (minutes == j && seconds == 1) {
        vibe = true;
      }
    }
    haptics();


    // With no menu open, only the current second's line is added on each frame, over what init
    // drew earlier.
    if (!showOptions && !showSpeeds && !showFreq) {
      pie(60, seconds, 2, 3);

      // Each new minute clears the screen and redraws every hand from scratch.
      if (seconds == 0) {
        init();
      }       
    }

    if (showOptions) {
      options.draw();
    }
    if (showSpeeds) {
      speeds.draw();
    }

    if (showFreq) {
      freq.draw();
    }

    if (showAbout) {
      about.draw();
    }



  }



  // -------------------------------------hour 12 ----------------------------------------------
  public int h() {
    int hour12;
    // 15 becomes 3; 12 stays 12; hours up to 12 pass through unchanged.
    if (hour() > 12) { hour12 = hour()-12; }
    else { hour12 = hour(); }


    return hour12;

  }

  public void haptics() {
    // Runs once per frame, so each pulse or pause step takes one frame. Example with 3:20: frames
    // 1 to 3 give hour pulses, frames 4 to 7 raise pause to 4, frame 8 makes it 5 and gives the
    // first of 4 minute pulses, and the frame after the fourth resets everything.
    if (vibe) {

      if (hCount < hours) {                  // one vibration per hour
        framerate(frame);
        phone.vibrate(hVibe);   
        hCount++;
      }else {
        pause++;
      }
      if (pause > 4) {                           // pause in between hour and minutes.
        if (mCount < minutes/5) {          // one short vibration per five minutes
          framerate(frame*2);              // minutes run at double speed
          phone.vibrate(mVibe); 
          mCount++;

        }
        else {
          vibe = false;
          hCount = 0;
          mCount = 0;
          pause = 0;
        }  
      }  
    }
  }



  // ----------------------------------------- Init ----------------------------------------------
  public void init() {

    framerate(30);
    // Clearing first and redrawing every line at 30 fps rebuilds the whole dial before the normal
    // rate is restored at the end.
    background(0);



    seconds = second();
    minutes = minute();
    hours = h();      // 12-hour value


    //Hours 


    for (int i = 1; i <= hours; i++) { 
      pie(12, i, 5, 9);                      
    }

    // Minutes 
    for (int i = 0; i <= minutes; i++) { 
      pie(60, i, 3, 5);                     
    }

    // Seconds
    for (int i = 0; i <= seconds; i++) { 
      pie(60, i, 2, 3);
    }
    framerate(frame);

  }


  public void keyPressed(){

    if (!showOptions && !showSpeeds && !showFreq && !showAbout) {


      // These four key codes open the options menu; any other key starts or stops the pattern.
      if (keyCode == 2 || keyCode == 5 || keyCode == 6 || keyCode == 1) {

        showOptions = true;
      } 
      else {
        if (vibe) {
          // Zeroing the counters on stop means a later start plays the pattern from the beginning.
          vibe = false;
          hCount = 0;
          mCount = 0;
          pause = 0;
        } 
        else if (!vibe) {
          vibe = true;
          init();      // redraw before vibrating
        }
      }
    }
    else if (keyCode == 2) {
      if (showOptions) {
        showOptions = false;
        showSpeeds = false;
        showFreq = false;
        showAbout = false;
        init();
      }
      else if ((!showOptions && showSpeeds) || (!showOptions && showFreq) || (!showOptions && showAbout))  {
        showOptions = true;
        showSpeeds = false;
        showFreq = false;
        showAbout = false;
      }

    }
    if ((showOptions && !showSpeeds) || (showOptions && !showFreq)) {
    options.keyPressed();
    }
    if (showSpeeds) {      
      speeds.keyPressed();
    }

    if (showFreq) {
      freq.keyPressed();
    }
    if (showAbout) {
      about.keyPressed();
    }
  }

  public void keyReleased() {
    if ((showOptions && !showSpeeds) || (showOptions && !showFreq)) {
      options.keyReleased();
    }
    if (showSpeeds) {      
      speeds.keyReleased();
    }

    if (showFreq) {
      freq.keyReleased();
    }

    if (showAbout) {
      about.keyReleased();
    }
  }



  // ---------------------------------------Custom function for drawing the pies --------------------------------------------
  public void pie(int divisions, int current, int ii, int oo) {
    pushMatrix();   
    // The integer division truncates: for 60 divisions and current 15, 1608/60 is 26, so angle is
    // 804 - 390 = 414; for 12 divisions the step is exactly 134.
    int angle = (804-((1608/divisions)*current));
    translate(width/2, height/2);

    // Red depends only on ii, so hours, minutes and seconds differ in colour. Green and blue are
    // worked left to right in integers: with hours 3 and 60 divisions, green is 15 + 1*current and
    // blue is 4*current.
    stroke(15+ii*60, 15+hours*20/divisions*current, 255/divisions*current);

    // Fixed-point sin/cos scaled to the radius, line runs from radius/ii to radius/oo
    line(sin(angle)*(width-(width/5))/255 / ii, 
    cos(angle)*(width-(width/5))/255/ ii, 
    sin(angle)*(width-(width/5))/255/ oo, 
    cos(angle)*(width-(width/5))/255/ oo);


    popMatrix();
  }

  
  public void libraryEvent(Object source, int id, Object data) {
    // label is one object shared by all four containers, so setting its text here changes the
    // heading in every menu.
    if (source == list) {
      label.text = "Options";
      if (data == "About") {
        showAbout = true;
        showOptions = false;
      }
      if (data == "Vibe Speed") {
        showSpeeds = true;
        showOptions = false;
      }
      if (data == "Vibe Frequency") {
        showFreq = true;
        showOptions = false;
      }
      if (data == "Back") {
        showOptions = false;
        init();
      }
      if (data == "Exit Program") {
        exit();
      }
    }
    if (source == slist) {
      // The speed menu stays open after a choice. The values 1, 2 and 3 become the frame rate from
      // the next draw on.
      label.text = "Speed: " + data;
      if (data == "Low") {
        frame = 1;
      }
      if (data == "Medium") {
        frame = 2;
      }
      if (data == "High") {
        frame = 3;
      }
    }

    if (source == flist) {
      label.text = "Frequency: " + data;
            if (data == "05 min") {
        vibeInterval = 5;
      }
            if (data == "10 min") {
        vibeInterval = 10;
      }
            if (data == "15 min") {
        vibeInterval = 15;
      }
            if (data == "30 min") {
        vibeInterval = 30;
      }
      if (data == "60 min") {
        vibeInterval = 60;
      }
    }
    
      if (source == alist) {
      label.text = "About";
     }
  
  }


  public void setupUI() {

     label = new PLabel("Options");
        label.calculateBounds(0, 0, width, height);
        label.setBounds(0, 0, width, label.height);

        // The lists start just below the label's bottom edge.
        int margin = label.y + label.height;

        options = new PContainer();
        options.setBounds(0, 0, width, height);
        options.add(label);
        
        list = new PList();
        list.setBounds(0, margin, width, height - margin);
        
        list.add("About");
        list.add("Vibe Speed");
        list.add("Vibe Frequency");      
        list.add("Back");
        list.add("Exit Program");
        options.add(list);
        options.initialize();
        
        
        //////////////
        speeds = new PContainer();
        // The speed and frequency menus fill the right half of the screen and are three and five
        // label heights tall.
        speeds.setBounds(width/2, 0, width, margin*3);
        speeds.add(label);
        
        slist = new PList();
        slist.setBounds(width/2, margin, width, margin*3);        
        
        slist.add("Low");
        slist.add("Medium");
        slist.add("High");
  
        speeds.add(slist);
        speeds.initialize();
        
      /////////////
        
        freq = new PContainer();
        freq.setBounds(width/2, 0, width, margin*5);
        freq.add(label);
        
        flist = new PList();
        flist.setBounds(width/2, margin, width, margin*5);        
        
        flist.add("05 min");
        flist.add("10 min");
        flist.add("15 min");
        flist.add("30 min");
        flist.add("60 min");
  
        freq.add(flist);
        freq.initialize();
        
      /////////////////  
        about = new PContainer();
        about.setBounds(0, 0, width, height);
        about.add(label);
        alist = new PList();
        alist.setBounds(0, margin, width, height-margin);        
        
        alist.add("Haptic Clock is ");
        
        about.add(alist);
        about.initialize();

}

  /**
   * Runs from the constructor, before setup. The defaults for frame and vibeInterval match the
   * list entries Medium and 15 min.
   */
  private final void initDefaults() {
    vibe = false;
    frame = 2;
    hVibe = 100;
    mVibe = 5;
    vibeInterval = 15;
    showAbout = false;
    back =false;
  mCount = 0; // minute counts
  hCount = 0; // hour counts
  pause = 0; // pause between two series
  }

  public Haptic_Clock_08_Options() {
    initDefaults();
  }
}
