/*
 * Button whose text is 12-point plain Arial, with an 80 by 28 minimum and preferred size, so every
 * instance gets the same font and size.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

public class TrafUIButton extends JButton{
   Dimension dim = new Dimension(80,28);

   public TrafUIButton(String s)
   {
     super();
     this.setFont(new Font("Arial", Font.PLAIN, 12));
     this.setMinimumSize(dim);
     this.setPreferredSize(dim);
     this.setText(s);
   }
}
