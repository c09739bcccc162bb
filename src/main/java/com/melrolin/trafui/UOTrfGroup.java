package com.melrolin.trafui;

import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.URL_ENTITY;
import com.melrolin.dbapi.URL_GROUP_ENTITY;
import com.melrolin.dbapi.URL_GROUP_MEMBER;
import com.melrolin.dbapi.Uvoid;

/**
 * Group of address objects. It is stored as a NETENTITY (entity type 8) plus a URL_GROUP_ENTITY
 * (entity type 10) holding one member per address.
 */
public class UOTrfGroup extends UContainer 
{

   //Construction
   // Second level construction
   public UOTrfGroup() 
   {}

   // First level construction
   public UOTrfGroup (UObjType pType) 
   {
      // Pass to base UObject for either NULL construction or created with type
      super (pType);

      m_pName = "NewEntity";
   }

   // Overridables
   // Construction
   public void InitObject() 
   {
      return;
   }

   // Persistency

   // Non Editables
   public String GetDataStr() {return null;}
   // Object Type specific
   public boolean GetDynamicData(Uvoid pData) {return true;}
   public boolean SetDynamicData(Uvoid pData) {return true;}
   public boolean GetEngineVitalData(Uvoid pData, int nIndex) {return true;}

   public boolean  GetStaticData(Uvoid pData) 
   {
      boolean status = true;
      NETENTITY pNetEntity        = new NETENTITY();      // storage container
      NETENTITY pNetEntityBuf     = (NETENTITY) pData;    // buffer
      URL_GROUP_ENTITY pGroupMember  = new URL_GROUP_ENTITY();

      String    Name  = null;

      // Validate Data
      Name = GetName();
      if(Name == null || Name.equals(""))
         return false;

      // Basic entity
      pNetEntity.setEntityName(Name);
      pNetEntity.setEntityType(8);
      pNetEntity.setUIType(GetType());
      pNetEntity.setEntityID(m_myID);
      pNetEntity.setState(GetState());
      // With no buffer, both records are written to the db api. With a buffer they are only copied
      // into it, and status stays true.
      if (pData == null) 
         status = TrafUI.dbapiObj.Trf_SetNextNetEntity(pNetEntity);

      // Group member entity
      pGroupMember.setEntityType(10);
      pGroupMember.setEntityID(m_myID);
      // The member count is only the children that produced an address, not GetSize().
      pGroupMember.setNumMembers(CopyGroupMembers(pGroupMember));
      if (pData == null)
         status = TrafUI.dbapiObj.Trf_SetNextUrlGrpEntity(pGroupMember);

      // if buffer existed, assign the data to buffer
      if (pData != null) 
      {
         pNetEntityBuf.setEntityName(pNetEntity.getEntityName());
         pNetEntityBuf.setEntityType(pNetEntity.getEntityType());
         pNetEntityBuf.setUIType(pNetEntity.getUIType());
         pNetEntityBuf.setEntityID(pNetEntity.getEntityID());
         pNetEntityBuf.setState(pNetEntity.getState());
         pNetEntityBuf.setGroupMember(pGroupMember);
      }

      return status;
   }

   // Copy Group Members to provide storage
   public int CopyGroupMembers(URL_GROUP_ENTITY pUrlGroup) 
   {
      // iRet is both the next free member slot and the count returned.
      int iRet    = 0;     // default error
      int iPos    = 0;     // iteration position
      boolean bIP = false; // local ip

      // Validation
      if (pUrlGroup == null) 
         return iRet;

      URL_GROUP_MEMBER pMember;
      UObject pUNode  = GetFirstObj(0); 	// address objects

      // allocate required
      int Size = GetSize();
      // The list is sized only when absent. An existing list is reused as it is.
      if (pUrlGroup.getMemList() == null) 
         pUrlGroup.createMemList(Size);

      // copy each node into storage 
      while(pUNode != null) 
      {
         // storage for members
         pMember = pUrlGroup.getMemList(iRet);
         // A missing slot stops the copy and reports 0 members, not a partial count.
         if (pMember == null) 
         {
            iRet  = 0;
            break;
         }

         // fill in storage
         bIP = false;
         pMember.setEntityID(pUNode.m_myID);
         String Out = pUNode.GetDataStr();
         // Only types 47 and 62 with a non-null data string are counted. Any other child leaves
         // the slot to be reused by the next node.
         switch(pUNode.GetType()) 
         {
            case 47:
               if (Out != null) 
               {
                  pMember.setIpAddr(Out);
                  bIP = true;
               }
            break;
            case 62:
               if (Out != null) 
               {
                  pMember.setUrl(Out);
                  bIP = true;
               }
            break;
         }

         // clean up
         if (bIP)
            iRet++; 

         iPos++;
         pUNode = GetNextObj(iPos);
      }

      return iRet;
   }

   // I N  C L A S S  M E M B E R S
   public boolean SetStaticData(Uvoid pData)  {
      boolean status = true;

      if (pData == null) {
         return false;
      }

      // A URL_GROUP_ENTITY restores members, a NETENTITY restores name and state, and any other
      // record is rejected.
      if (pData instanceof URL_GROUP_ENTITY) {
         status = SetStaticGroupEntity((URL_GROUP_ENTITY) pData);
      }
      else if (pData instanceof NETENTITY) {
         status = SetStaticNetEntity((NETENTITY) pData);
      }
      else {
         return false;
      }

      return status;
   }

   // I N  C L A S S  M E M B E R S
   public boolean SetStaticGroupEntity(URL_GROUP_ENTITY pGroup) {
      boolean            status  = true;
      URL_GROUP_MEMBER   pMember = new URL_GROUP_MEMBER();  // for iteration
      NETENTITY          pNet    = new NETENTITY();         // find identical IP
      URL_ENTITY         pUrl    = new URL_ENTITY();        // find identical URL

      if (pGroup == null) {
         return false;
      }

      UShellDoc pDoc = GetDocument();
      if (pDoc == null) {
         return false;
      }

      pNet.setEntityType(  2);
      pUrl.setEntityType(  9);
      UObjType pIPType  =  pDoc.FindType(47); // lower IP
      UObjType pUrlType =  pDoc.FindType(62); // defined URL

      // iterate over memebers, and set new objects
      pMember = TrafUI.dbapiObj.Trf_GetFirstUrlGrpMemberFromBuf(pGroup);
      while(pMember != null) {

         UObject pObj = null;
         // An empty IP address marks a URL member. A null address also takes the IP branch, since
         // it is not equal to "".
         if (!"".equals(pMember.getIpAddr())) {
            if (pIPType != null) {
               pNet.setLowIpAddr(pMember.getIpAddr());
               pNet.setUIType(47);  
               // Members are matched against objects already known to the type. A member with no
               // match is dropped without error.
               pObj = pIPType.FindEngineEqual((Uvoid) pNet); // use this non-existant member as search crit
            }

         }
         else {
            if (pUrlType != null) {
               pUrl.setUrl(pMember.getUrl());
               pUrl.setEntityType(9);
               pObj = pUrlType.FindEngineEqual((Uvoid) pUrl);
            }
         }

         // and in ownership
         if (pObj != null) {
            // The found object itself is added, not a copy.
            AddObject(pObj);
         }
         pMember = TrafUI.dbapiObj.Trf_GetNextUrlGrpMemberFromBuf();
      }

      SetPersistentID(pGroup.getEntityID());

      return status;
   }

   // I N  C L A S S  M E M B E R S
   public boolean SetStaticNetEntity(NETENTITY pNet) {
      boolean status = true;

      if ( pNet == null) return false;

      SetName(pNet.getEntityName());
      SetState(pNet.getState());

      return status;
   }

   // I N  C L A S S  M E M B E R S
   public int  IsEqualEngineObj(Uvoid pData)
   {
      int bEqual = 0;

      if (pData == null) return 0;

      if (pData instanceof URL_GROUP_ENTITY) {
         bEqual = IsEqualGroupEntity((URL_GROUP_ENTITY) pData);
      }
      else if (pData instanceof NETENTITY) {
         bEqual = IsEqualNetEntity((NETENTITY) pData);
      }

      return bEqual;
   }

   // I N  C L A S S  M E M B E R S
   public int  IsEqualGroupEntity(URL_GROUP_ENTITY pUrlGroup)
   {
      boolean  bEqual = false;
      UObject pClone  = null;

      // Validation
      UShellDoc pDoc = GetDocument();
      if (pDoc == null)    { return 0; }
      if (pUrlGroup == null) { return 0; }
      if (m_pType == null) { return 0; }

      // create an object of appropriate type
      pClone = m_pType.NewObject();
      if (pClone == null)    { return 0; }

      // Use static setting function
      pClone.SetStaticData(pUrlGroup);
      bEqual = IsEqual((UContainer) pClone);

      // Clean up
      pDoc.DeleteObject(pClone);
      if (bEqual) return 1;
      return 0;
   }

   // I N  C L A S S  M E M B E R S
   // Compare network entity data members to this object
   public int     IsEqualNetEntity(NETENTITY pNetEntity) 
   {
      int bReturn = 0;

      // Validate data
      if(pNetEntity == null) return 0;
      if (pNetEntity.getUIType() != GetType()) return 0;

      // if both ids are valid, make thorough comparison
      if ((pNetEntity.getEntityID() == GetPersistentID())    &&
            (pNetEntity.getGroupMember() == null)) 
      {
         // 2 means the ids match but the names differ, and 1 means both match. Names are compared
         // case-sensitively.
         bReturn = 2;
         // Look only for the name
         if(pNetEntity.getEntityName().equals(GetName())) 
            bReturn = 1;
         return bReturn;
      }
      else 
      {
         // IDs might have been transformed; do second best
         URL_GROUP_ENTITY SymGroupEntity = (URL_GROUP_ENTITY) pNetEntity.getGroupMember();	
         // Without an id match, compare by members. A record carrying no group returns 0.
         if (SymGroupEntity != null) bReturn = IsEqualGroupEntity(SymGroupEntity);
         return bReturn;
      }
   }

   public int GetState() 
   {
      int state = -8;

      // An empty group reports -8. Otherwise the group takes its first child's state.
      if (m_List.size() == 0) 
      {
         return  -8;
      }
      UObject Child = (UObject)m_List.elementAt(0);
      if (Child != null) 
      {
         state = Child.GetState();
      }

      return state;
   }
}
