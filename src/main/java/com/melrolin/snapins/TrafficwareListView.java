/*
 * Provides the Trafficware view shown for denQoSService objects. getView splits the selected
 * object's full name into a tree name and a container name. It reinitializes the shared TrafUI
 * only when the object has changed, then refills one reused panel with a banner and TrafUI's split
 * pane. initSnapin must run first, since it stores the shell and creates that panel. When the view
 * goes inactive it tries closeApplication; a false result clears the remembered name so the next
 * getView reinitializes. The static trafUI is also used by the toolbar and menu snapins.
 */
package com.melrolin.snapins;

import com.novell.application.console.snapin.InitSnapinInfo;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.application.console.snapin.Registration;
import com.novell.application.console.snapin.RegistrationItem;
import com.novell.application.console.snapin.Shell;
import com.novell.application.console.snapin.ShellSelectionEvent;
import com.novell.application.console.snapin.ShellSelectionListener;
import com.novell.application.console.snapin.ViewSnapin;
import com.novell.application.console.snapin.context.ViewSnapinContext;
import com.novell.application.console.snapin.scope.NamespaceTypeScope;
import com.melrolin.trafui.TrafUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * <code>ViewSnapin</code> that shows the Trafficware policy view for a
 * <code>denQoSService</code> object.
 */
public class TrafficwareListView
   implements ViewSnapin, Registration,FocusListener
{
   Shell shell;
   /**
    * Always empty, so getSelectedObjects reports no selected objects to the shell.
    */
   ObjectEntry[] entries = new ObjectEntry[] { };
   JPanel  panel;
   public static TrafUI trafUI = new TrafUI();
   /**
    * Full name of the object the view was last built for; getView compares it case-insensitively
    * to skip initParams when the same object is shown again.
    */
   static String  lastObjectFullName = "";
   /**
    * Set for the duration of setInactive so that a nested call returns at once instead of running
    * closeApplication a second time.
    */
   boolean insideSetInactive =  false;

   public RegistrationItem[] getRegistration()
   {
      NamespaceTypeScope scope = new NamespaceTypeScope( Shell.SNAPIN_VIEW,
                                                         "NDS",
                                                         "denQoSService" );
                                                          
      return new RegistrationItem[]
      {
         new RegistrationItem( scope, this.getClass().getName() )
      };
   }

   public String getSnapinName()
   {
      return "ZON ListView";
   }

   public String getSnapinDescription()
   {
      return "ZON Listview Description";
   }

   public boolean initSnapin( InitSnapinInfo snapinInfo )
   {
      shell = snapinInfo.getShell();  
       
      shell.addShellSelectionListener( 
	  		new ShellSelectionListener() {
		         public void selectionChanged(ShellSelectionEvent e)
		         {
		            // 1: the tree has focus, 2: the view has focus
		            if (e.getFocusState() == 1) {
		            	System.out.println("Tree has focus");
		            	// When focus moves to the tree, both the policy table and ePanel
		            	// selections are cleared, so no rule stays selected while the tree is
		            	// active.
		            	TrafUI.m_policy.table.clearSelection();			
		                TrafUI.ePanel.clearSelection();						
                    }
                    if (e.getFocusState() == 2) {
		                System.out.println("VIEW has focus");
                    }
		         }
	     	});
        	    
	  // Created once here and emptied and refilled by each getView call, so getView depends on
	  // initSnapin having run.
	  panel = new JPanel();
	  panel.addFocusListener(this);
	  panel.setLayout(new BorderLayout());
	  return true;
   }

   public void shutdownSnapin()
   {
   }
   
   public Component getView( ViewSnapinContext ctx )
   {
	  // For a name like "MYTREE/svc.dept.org" the steps give treeName "MYTREE" and quoSName
	  // "dept.org": the part before '/' is the tree, and everything after the first dot is kept. A
	  // name without '/' makes substring(0, -1) throw. A remainder without '.' gives index -1, so
	  // the whole remainder is kept.
	  String fullName = shell.getTreeSelection().getFullName();
	  String quoSName = fullName;
  	  int DotIndex1 = quoSName.indexOf('/');
      String treeName = quoSName.substring(0,DotIndex1);
	  quoSName = quoSName.substring(DotIndex1+1);    // Get the rest of the name after Slash.
      int DotIndex2 = quoSName.indexOf('.'); 
	  quoSName = quoSName.substring(DotIndex2+1); // Get the rest of the name after the first dot.
      
	  JFrame thisFrame = shell.getShellFrame(); 
	  // The wait cursor stays up until the panel has been rebuilt and is reset below.
	  thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	  thisFrame.addFocusListener(new TrafDialog_this_focusAdapter(trafUI));
	  
	  // initParams runs on the first view of an object or when a different object is selected;
	  // showing the same one again keeps the current TrafUI state.
	  if(!lastObjectFullName.equalsIgnoreCase(fullName)) {
     	  TrafUI.initParams(shell,thisFrame,treeName,quoSName);		  
	  }
	  lastObjectFullName = fullName;
	  
      JTextArea baner = new JTextArea("ZENworks for Networks");
	  baner.setEditable(false);
	  baner.setForeground(SystemColor.window);
	  baner.setBackground(SystemColor.activeCaption);
	  baner.setFont(new Font("Dialog", Font.BOLD, 13));
	  baner.setAlignmentX(1.0f);
	  
	  // What the panel held before (an older split pane and banner) gives way to the new ones.
	  panel.removeAll();
	  panel.add(baner,BorderLayout.NORTH);
	  panel.add(TrafUI.splitPane,BorderLayout.CENTER);
	  // Restores the normal cursor that was set to wait at the start of this method.
	  thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  panel.requestFocus();
      return panel;
   }

   public String getUniqueID()
   {
      return "com.melrolin.snapins.TrafficwareListView";
   }

   public ObjectEntry[] getSelectedObjects()
   {
      return entries;
   }

   public void setInactive(Component currentViewComponent)
   {
   if(insideSetInactive) return;
   insideSetInactive = true;
	  // When closeApplication returns false, clearing the name makes the next getView call
	  // initParams even for the same object.
	  if(!trafUI.closeApplication()) {  //try closing and is dismissed
	    lastObjectFullName = "";
	  }
	  insideSetInactive = false;
   }

   public String getViewMenuName()
   {
      return "&ZENworks for Networks";
   }

   /**
    * Refreshes the view, then hands focus to the policy table with no rows or columns selected,
    * the same reset the frame's focus adapter performs.
    */
   public void focusGained(FocusEvent e) {
   		shell.refreshCurrentView();
   		TrafUI.m_policy.table.requestFocus();        	
	  	int numRows = TrafUI.m_policy.table.getRowCount();
        int numCols = TrafUI.m_policy.table.getColumnCount();
     	if(numRows > 0) TrafUI.m_policy.table.removeRowSelectionInterval(0,numRows-1);
       	TrafUI.m_policy.table.removeColumnSelectionInterval(0,numCols-1); 
   }

   public void focusLost(FocusEvent e) {
   }
}
