/*
 * Represents one host by name and an IP address string, and maps it to and from a NETENTITY record
 * with entity type 2. SetStaticData copies name, address, state, id and reserved string from a
 * record and clears the add/modify flag. GetStaticData either builds a new record and sends it
 * through Trf_SetNextNetEntity, or fills a record the caller supplies. IsEqualEngineObj matches
 * records by UI type and name, and SetEngineVitalData reuses SetStaticData.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.Uvoid;

public class UOTrfHost extends UOTrfNetEntity 
{
   //Construction
   // Second level construction
   public UOTrfHost ()
   {
      m_pAddress = "";
   }

   // First level construction
   public UOTrfHost (UObjType pType)    
   {
      // Pass to base UObject for either NULL construction or created with type
      super(pType);

      m_pAddress = "000.000.000.000";
      m_pName = "NewEntity"; 
   }

   // Overridables
   // Construction
   public void InitObject()    
   {
      return;
   }

   // Non Editables
   public String GetDataStr() 
   { 
      // UOTrfGroup.CopyGroupMembers reads this string as a member's IP address when the node's
      // type is 47.
      return m_pAddress;  // return here the IP address
   }

   // Anchor
   public String 		m_pAddress;

   // Accesors
   public String GetAddress()   { return m_pAddress; }
   public void   SetAddress(String lowIP)
   {
      // A null argument keeps the previous address.
      if(lowIP == null) return; 
      m_pAddress = lowIP;
   }

   // Object Type specific
   public boolean SetStaticData(Uvoid pData)         
   {
      NETENTITY     pEntity   = null;
      if(pData == null) return false;

      // get the corresponding communication networks entity
      pEntity = (NETENTITY) pData;

      // use accessors
      SetName(pEntity.getEntityName());
      SetAddress(pEntity.getLowIpAddr());
      SetState(pEntity.getState());

      // fill in the id for other side lookup
      setDBID(pEntity.getEntityID());
      setReservedString (pEntity.getszReserved());
      // After loading from the database the add/modify flag is reset to 0.
      setAddModifyFlag(0);

      return true;
   }

   public boolean GetStaticData(Uvoid pData)         
   {
      // Validate Data
      String Name = GetName();
      // A null or empty name fails before any record is built or sent.
      if(Name == null || Name.equals(""))  return false;

      // Persistency root
      if (pData == null) 
      {
         NETENTITY pEntity = new NETENTITY();
         pEntity.setEntityName(Name);
         pEntity.setEntityID(getDBID());
         pEntity.setEntityType(2);
         pEntity.setUIType(GetType());
         String IP      = GetAddress();
         if (IP == null) 
            return false;

         pEntity.setLowIpAddr(IP);
         pEntity.setState(GetState());
         pEntity.setOp(getAddModifyFlag());
         pEntity.setszReserved(getReservedString());
         // With no buffer, the record goes to the database and that call's result is returned;
         // with a buffer, only the buffer is filled.
         return TrafUI.dbapiObj.Trf_SetNextNetEntity(pEntity);
      }
      else 
      { 
         ((NETENTITY)pData).setEntityName(Name);
         ((NETENTITY)pData).setEntityID(getDBID());
         ((NETENTITY)pData).setEntityType(2);
         ((NETENTITY)pData).setUIType(GetType());
         String IP      = GetAddress();
         if (IP == null) 
            return false;

         ((NETENTITY)pData).setLowIpAddr(IP);
         ((NETENTITY)pData).setState(GetState());
         ((NETENTITY)pData).setOp(getAddModifyFlag());
         ((NETENTITY)pData).setszReserved(getReservedString());
      }

      return true;
   }


   public int     IsEqualEngineObj(Uvoid pData) 
   {
      int bReturn = 0;

      // validate data
      if (pData == null)  return bReturn;
      NETENTITY pCompData = (NETENTITY) pData;
      if (pCompData.getUIType() != GetType()) 
         return bReturn;

      if (GetAddress() == null) return bReturn;

      String pName = GetName();
      if (pName == null) return bReturn;
      // Returns 1 only when UI types match, the address is non-null and the names are equal
      // ignoring case, so "Gateway" matches "GATEWAY"; the address itself is not compared.
      if (pName.equalsIgnoreCase(pCompData.getEntityName())) 
         bReturn = 1;

      return bReturn;
   }

   public boolean GetEngineVitalData(Uvoid pData, int nIndex)  {return true;   }

   public boolean SetEngineVitalData(Uvoid pData)
   {
      // Vital data is applied by overwriting the static fields through SetStaticData.
      if (pData == null) return false;

      // just always set the data to the view
      return SetStaticData(pData);
   }

   public String toString() { return GetName(); }
}
