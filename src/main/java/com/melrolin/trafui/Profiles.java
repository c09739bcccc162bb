/*
 * Worker thread that rebuilds one MainProfile table model, chosen by index, while a wait cursor
 * shows. It then disposes the dialog and repaints that table. setProfile and setIndex must run
 * before start.
 */
package com.melrolin.trafui;

import java.awt.Cursor;

class Profiles extends Thread {

	MainProfile mainProfile;
	ProfileDialog dlg;

	int 					index;

	public Profiles(ProfileDialog dlg)
	{
		this.dlg = dlg;
	}

	void setProfile(MainProfile mainProfile)
	{
		this.mainProfile = mainProfile;
	}

	void setIndex(int index) {
		this.index = index;

	}

	public void run()
	{
		TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		dlg.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// An index outside 0 to 3 builds no model, but the dialog is still disposed and the table
		// repainted.
		if ( index == 0 ) {
			mainProfile.setServicesModel();

		} else if ( index == 1 ) {
			mainProfile.setServerModel();

		} else if ( index == 2 ) {
			mainProfile.setClientModel();
		} else if ( index == 3 ) {
			mainProfile.setUserModel();
		}

		dlg.dispose();
		mainProfile.repaintTables(index);

		TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		dlg.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

}
