/*
 * Holds the shared constants that classes in this package pick up by implementing the interface.
 * IDS_ strings are captions, menu items, tooltips, column headers and messages, IDI_ strings are
 * GIF resource paths, and the integers are event level codes. The image paths are resolved
 * relative to this package by getImage in AboutBox and EventsData.
 */
package com.melrolin.eventviewer;

public interface EventConstants
{

    public final static String  IDS_WRITE_ERROR     = "Error in writing to a file ";

    public final static String  IDS_CLOSE_ERROR     = "Error in closing a file ";

    public final static String  IDS_IP_ADDR_MSG     = " IP Address of the Policy Server is not Specified ";

    /**
     * Printed by EventTableSorter.checkModel when its index map and the model disagree in row
     * count.
     */
    public final static String  IDS_SORTER_MSG      = "Sorter not informed of a change in model.";

    public final static String  IDS_LOAD_ERROR      = "Event:Error";

    public final static String  IDS_EVENT_VIEWER_CAPTION = "Event Viewer";

    /**
     * First of the two headers EventDataModel lists as its columns, followed by the time header.
     */
    public final static String  IDS_EVENT_MSG_HDR  = "Message";

    public final static String  IDS_EVENT_TIME_HDR = "Time";

    public final static String  IDS_FILE            = "File";

    public final static String  IDS_VIEW            = "View";

    public final static String  IDS_HELP            = "Help";

    public final static String  IDS_OPEN            = "Open...";

    public final static String  IDS_SAVE_AS         = "Save As...";

    public final static String  IDS_CLEAR           = "Clear";

    public final static String  IDS_ABOUT           = "About Event Viewer ...";

    public final static String  IDS_OK              = "OK";

    public final static String  IDS_ABOUT_CAPTION   = "About Event Viewer";

    public final static String  IDS_ABOUT_MSG       = "ZENworks for Networks Event Viewer";

    public final static String  IDS_VERSION         = "Version 1.0";

    public final static String  IDS_COPYRIGHT       = "Copyright(c) 1994-1999 Example Corp.";
    
    /**
     * Looked up with getClass().getResource, so these files must sit in an images folder under
     * this package on the class path.
     */
    public final static String  IDI_EVENT_ABOUT_IMAGE       = "images/about1.gif";
    
    public final static String  IDI_EVENT_INFORMATION_ICON  = "images/info.gif";

    public final static String  IDI_EVENT_WARNING_ICON      = "images/warning.gif";

    public final static String  IDI_EVENT_ERROR_ICON        = "images/error.gif";

    public final static String  IDI_OPEN            = "images/open.gif";
    
    public final static String  IDI_SAVE_AS         = "images/save.gif";
    
    public final static String  IDI_CLEAR           = "images/clear.gif";

    public final static String  IDS_TOOLTIP_OPEN    = "Open";

    public final static String  IDS_TOOLTIP_SAVE    = "Save As";

    public final static String  IDS_TOOLTIP_CLEAR   = "Clear";

    public final static String  IDS_HDR_TYPE        = "Type";	

    public final static String  IDS_INFORMATION_STR     = "Information";

    public final static String  IDS_WARNING_STR         = "Warning";

    public final static String  IDS_ERROR_STR           = "Error";

	/**
	 * Codes accepted by EventsData.setIconType, each choosing an icon and a type name; any other
	 * value chooses neither.
	 */
	public static final int		INFORMATION_TYPE        = 1;

    public static final int		WARNING_TYPE			= 2;

    public static final int		ERROR_TYPE              = 3;

    public final static int     TWO_MINUTES             = 30000;

	/**
	 * These run in the reverse order of the three codes above, so 1 means error here but
	 * information there; a value from one set must be mapped before it is used with the other.
	 */
	public static final int		EVENT_LOG_ERROR			= 1;

    public static final int		EVENT_LOG_WARNING		= 2;

    public static final int		EVENT_LOG_INFORMATION   = 3;

}
