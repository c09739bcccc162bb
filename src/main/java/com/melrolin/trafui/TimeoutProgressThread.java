/*
 * Meant to run on its own thread. After each one-second sleep it lowers SecondsLeft by one, and
 * the bar shows elapsed seconds, SecondsToDelay minus SecondsLeft. Example: delay 10, left 3,
 * value 7. setRemainingSeconds lets another thread jump the count. An interrupted sleep is ignored
 * and counting continues.
 */
package com.melrolin.trafui;

import javax.swing.JProgressBar;

/**
 * Advances a progress bar once per second
 * until the timeout runs out.
 */
public class TimeoutProgressThread implements Runnable
{
  private JProgressBar Progress;
  private int SecondsToDelay;
  private int SecondsLeft;

  TimeoutProgressThread(JProgressBar Progress, int SecondsToDelay)
  {
    this.Progress = Progress;
    this.SecondsToDelay = SecondsToDelay;
    this.SecondsLeft = SecondsToDelay;
  }
  
  public void run()
  {
    Progress.setMinimum(0);
    Progress.setMaximum(SecondsLeft);
    while(SecondsLeft > 0)
    {
      Progress.setValue(SecondsToDelay - SecondsLeft);
      try {
        Thread.sleep (1000);
      }
      catch(Exception ex)
      {
      }
      SecondsLeft--;
    }
   
  }
  
  public void setRemainingSeconds(int seconds)
  {
    SecondsLeft = seconds;
    Progress.setValue(SecondsToDelay - SecondsLeft);
  }
 
}
