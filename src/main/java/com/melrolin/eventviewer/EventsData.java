/*
 * Holds one event for the viewer: its message, date, level code, level name and icon, which
 * EventDataModel reads to fill the table's message and time columns. Each text setter clears and
 * refills a reused StringBuffer, so every call replaces the old value. setIconType sets both the
 * icon and the type name from one level code.
 */
package com.melrolin.eventviewer;

import com.melrolin.trafui.UObject;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class EventsData extends UObject implements EventConstants
{
    private StringBuffer m_Msg = new StringBuffer();

    private StringBuffer m_Date = new StringBuffer();

    private StringBuffer m_TypeName = new StringBuffer();

    private int m_IconType = 0;

    /**
     * One icon object per event; setIcon replaces its image in place rather than creating a new
     * icon.
     */
    private ImageIcon m_MsgIcon = new ImageIcon();

    public EventsData()
    {
    }
    
    public void setMessage(String message)
    {
        m_Msg.setLength(0);
        m_Msg.append(message);
    }

    public String getMessage()
    {
        return(m_Msg.toString());
    }
    
    public void setDate(String date)
    {
        m_Date.setLength(0);
        m_Date.append(date);
    }

    public String getDate()
    {
        return(m_Date.toString());
    }

    public void setIcon(String icon)
    {
        m_MsgIcon.setImage(getImage(icon));
    }

    public ImageIcon getIcon()
    {
        return(m_MsgIcon);
    }

    public void setIconType(int type)
    {
		m_IconType = type;
		
		// Only codes 1 to 3 change the icon and name; any other code is stored but leaves both as
		// they were, which for a new event means empty.
		switch ( m_IconType )
		{
			case INFORMATION_TYPE: 
							setIcon(IDI_EVENT_INFORMATION_ICON);
							setTypeName(IDS_INFORMATION_STR);							
							break;
			case WARNING_TYPE:
							setIcon(IDI_EVENT_WARNING_ICON);							
							setTypeName(IDS_WARNING_STR);							
							break;
			case ERROR_TYPE:
							setIcon(IDI_EVENT_ERROR_ICON);								
							setTypeName(IDS_ERROR_STR);							
							break;
		}
    }

    public int getIconType()
    {
        return(m_IconType);
    }

    public void setTypeName(String typeName)
    {
        m_TypeName.setLength(0);
        m_TypeName.append(typeName);
    }

    public String getTypeName()
    {
        return(m_TypeName.toString());
    }
    
    public Image getImage(String name) 
    {
		Image img = null;
		// Resolved relative to this class's package, e.g. "images/info.gif" is looked up under
		// com/melrolin/eventviewer.
		URL imgUrl = getClass().getResource(name);
		if (imgUrl != null) 
        {
			img = java.awt.Toolkit.getDefaultToolkit().getImage(imgUrl);
		} 
        else 
        {
			System.err.println("Image loading problems for " + name);
		}
		
		return img;
	}
}
