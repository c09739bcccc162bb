/*
 * Holds a command-execution action (a command line, an interval and an enable flag) and converts
 * it to and from the database ACTION record. SetStaticData unpacks a record: id, name, enable
 * flag, interval and the command from a length-prefixed params buffer. GetStaticData builds a
 * record in the same layout, adds the id of each event from GetEvents, and passes it to
 * Trf_SetNextAction.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

public class UOTrfExecuteAction extends UOTrfBaseAction 
{

   public UOTrfExecuteAction (UObjType pType) 
   {
      super(pType);

      m_pName      = "Command";
      m_EnableAction = true;
      m_Events = null;
   }

   private StringBuffer m_CommandLine = new StringBuffer();
   private int m_Interval    = 5;

   private boolean	m_EnableAction;

   // other reference object
   private UContainer   m_Events;

   // Accessors
   public void setCommandLine(StringBuffer cmd) 
   {
      if (cmd == null)
         return;

      // Clearing and appending keeps the same buffer object, so a reference obtained from
      // getCommandLine sees the new command; a null argument leaves the command unchanged.
      m_CommandLine.setLength(0);
      m_CommandLine.append(cmd);
   }

   public StringBuffer getCommandLine() 
   {
      // Returns the stored buffer itself, so a caller's edits change the action's command.
      return m_CommandLine;
   }

   public void setInterval(int interval) 
   {
      m_Interval = interval;
   }

   public int getInterval() 
   {
      return m_Interval;
   }

   public void setEnableExecuteAction(boolean enable) 
   {
      m_EnableAction = enable;
   }

   public boolean getEnableExecuteAction() 
   {
      return m_EnableAction;
   }


   /****************************/
   // Persistency
   public boolean SetStaticData(Uvoid pData) 
   {
      if (pData == null) 
         return false;

      ACTION pAction = null;	   // corresponding JDBC structure
      pAction = (ACTION) pData;

      if (pAction == null) 
         return false;

      setReservedString (pAction.getszReserved());
      setAddModifyFlag(0);
      setDBID(pAction.getUIId());

      SetName(pAction.getActionName());
      // Only the value 1 enables the action; 0, 2 or any other value disables it.
      if (pAction.getEnable() == 1)
         setEnableExecuteAction(true);
      else
         setEnableExecuteAction(false);

      // The interval is kept in the record's exception-duration field in both directions.
      setInterval(pAction.getExceptionDuration());

      // parse parameters
      byte[] params = pAction.getParams();
      if (params != null) 
      {
         ByteStream reply = new ByteStream(params);
         if (reply != null) 
         {
            // Params hold an int length followed by that many characters, the layout GetStaticData
            // writes.
            int strLen = reply.GetInt();
            String command = reply.GetString(strLen);
            setCommandLine(new StringBuffer(command));
         }
      }

      // fill in the id for other side lookup
      SetPersistentID(pAction.getUIId());
      return true;
   }


   public boolean GetStaticData(Uvoid pData) 
   {
      int[] iter = new int[1];
      iter[0]  = 0;

      ACTION      Action      = new ACTION();
      // The buffer is sized for the int length prefix plus the command, so "ls -l" gives 4 + 5 =
      // 9.
      int	      nByteSize   = 4 + m_CommandLine.length();
      byte []    pByteStr    = new byte[nByteSize];
      ByteStream stream      = new ByteStream(pByteStr);

      if (Action == null)
         return false;

      /// 1 -set all the data in struct ACTION
      Action.setszReserved(getReservedString());
      Action.setOp(getAddModifyFlag());
      Action.setActionName(GetName());
      Action.setActionId(5);                          // 5 - exe action
      // The policy id is the database id of the top owner, not of the direct parent.
      Action.setPolicyId(GetTopOwner().getDBID());    // right parent id
      Action.setExceptionDuration(m_Interval);
      Action.setUIType(GetType());
      if (m_EnableAction)
         Action.setEnable(1);
      else
         Action.setEnable(0);
      Action.setUIId(getDBID());

      if (stream != null) 
      {
         // 2 - the command line, prefixed by its length
         stream.SetInt(m_CommandLine.length());
         stream.SetString(m_CommandLine.length(), m_CommandLine.toString());
         Action.setParams(nByteSize, pByteStr);
      }

      // 3 - set the refernce objects
      m_Events = GetEvents();
      // The one-element array carries the iteration position that GetFirstObj and GetNextObj
      // share.
      UObject mEvents = m_Events.GetFirstObj(iter);

      while (mEvents != null) 
      {
         // Called once for each event in the container, in container order.
         Action.setNextEventId(mEvents.getDBID());
         mEvents = m_Events.GetNextObj(iter);
      }

      return TrafUI.dbapiObj.Trf_SetNextAction(Action);
   }
}
