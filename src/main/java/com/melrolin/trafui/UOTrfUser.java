/*
 * Represents a user entry and converts it to and from the NETENTITY records of the database API.
 * GetStaticData packs the name, IDs, state, a flag derived from the user type and the domain into
 * a NETENTITY. Given null, it submits that record through TrafUI.dbapiObj; otherwise it copies the
 * fields into the caller's record. SetStaticData reverses the conversion and rebuilds the user
 * type from the domain and the flag. IsEqualEngineObj uses the same type-to-flag mapping to decide
 * whether a record describes this object. Periods in the name are sent as '~' on submission and
 * turned back into '.' on load.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

import javax.swing.ImageIcon;

// UOTrfUser
//   The User UObject
public class UOTrfUser extends UTrfBaseUser {
    //////////////////////////////////////////////
   // construction
   public UOTrfUser(){
      super();
      // Type 0 falls into the default branches: GetStaticData writes flag 0 and IsEqualEngineObj
      // never matches until SetStaticData assigns a real type.
      m_UserType = 0;
      SetCanDelete(false);
      
   }
   public UOTrfUser(UObjType pType){
        super(pType);
        m_UserType = 0;
         SetCanDelete(false);
   }

   /**
    * UObjType.SetDocument calls this on each member once the document is set; it has nothing to
    * prepare here.
    */
   public void InitObject(){
   
   }

    // icon setup for user group leaf
   void MakeGroup(){
       final String szBaseDir = "images/";
       Image hTmp = new ImageIcon(TrafUI.Tools.getImage(szBaseDir + 
       "user_grp.gif")).getImage();
       if(hTmp != null) SetIcon(hTmp);
   
   }
   // display name (w/o domain name)
   public String GetDisplayName(){
      char PERIOD = '.';
      String tmp = m_pName;
      // Only the text before the first period is kept, so "alice.sales.east" displays as "alice".
      int iLoc = tmp.indexOf(PERIOD);
      if (iLoc == -1){
        return m_pName;
        }
        else {
        // returns the part before the first period
        tmp = tmp.substring(0,iLoc);
        return tmp;
        }
   }
   public Image GetIcon(){
    final String szBaseDir = "images/";
    Image hImage = null;
      // Only user types 6, 2 and 64 have an image here; every other type gets null.
      if(GetUserType() == 6)
        hImage = TrafUI.Tools.getImage(szBaseDir +
       "ndsuser.gif");
      else if(GetUserType() == 2)
          hImage = TrafUI.Tools.getImage(szBaseDir + "ndsgroup.gif");
      else if(GetUserType() == 64)
            hImage = TrafUI.Tools.getImage(szBaseDir + "ndsou.gif");
        
     return hImage;
   }
   
   // icon setup for the ou tree leaf
   Image GetIconNovellOrgUnit(){
    
      // The cast requires the type object to be a UTTrfUser; without a type object, no icon is
      // returned.
      if (m_pType != null)
      return ((UTTrfUser)m_pType).GetIconNovellOrgUnit();
        
      return null;
   }
   Image GetIconNovellUser(){
    
      if(m_pType != null)
      return ((UTTrfUser)m_pType).GetIconNovellUser();
      
      return null;
   }
   Image GetIconNovellGroup(){
      if (m_pType != null)
      return ((UTTrfUser)m_pType).GetIconNovellGroup();
      
      return null;
   }

   ////////////////////////////////////////
   // bridge object info
   public boolean GetEngineVitalData(Uvoid x, int bDetails){
    // Both arguments are ignored, and passing null makes GetStaticData submit a new record instead
    // of filling one in.
    return GetStaticData(null);
   }

   public boolean SetEngineVitalData(Uvoid x){
       if (x ==null) return false;
       return SetStaticData(x);
   }
   public int IsEqualEngineObj(Uvoid x){
      // Returns 1 on a match and 0 otherwise; this method never yields the 2 that
      // UObjType.FindEngineEqual keeps as a fallback.
      if (x == null) return 0;
       
       NETENTITY d = (NETENTITY)x;
   
       //	Must be same type
      if(d.getUIType()  != GetType())
         return 0;

      // Make sure we are preserving the domain type.
      if(d.getUsrInfo().getDomain() != GetDomainType())
         return 0;
         
      // The flag must agree with the user type: 5, 6 and 7 need flag 1, and 2, 3 and 4 need flag
      // 2. Any other type, such as 0 or 64, never matches.
      if(GetUserType() == 5 
        || GetUserType() == 6 
        || GetUserType() == 7) {
         if(d.getUsrGrpFlag() != 1)
            return 0;
      }else if(GetUserType() == 2 
        || GetUserType() == 3 
        || GetUserType() == 4) {
         if(d.getUsrGrpFlag() != 2)
            return 0;
      }else
         return 0;

      //  Must have same Server name
      String str1, str2;
         str1 = GetDomainName();
         str2 = d.getUsrInfo().getDomainServer();
      // Server names are compared ignoring case, so "CORP" matches "corp".
      if(!str1.equalsIgnoreCase(str2))
         return 0;

      //  Must have same name
      str1 = GetName();
      // An object with an empty name matches no record.
      if(str1.length() == 0)
         return 0;
         
      if(!str1.equalsIgnoreCase(d.getEntityName()))
        return 0;
      
   return 1;
   }
   
   // user name
   public String GetPathName(){
      if(GetName().length() == 0)
         return "";
      
      // Types 3 and 5 get the domain appended, so name "bob" with domain "corp" gives "bob.corp";
      // other types return the bare name.
      switch (GetUserType()){
      case 3:
      case 5:
         m_TmpName = GetName();
         m_TmpName +='.';
         m_TmpName += GetDomainName();
         return m_TmpName;
        
        default: 
      break; 
      }
      
      return GetName();
   }
   
   /* 
* 		Function : GetStaticData(Uvoid*)
* 			Desc :	Copies object data to temporary object
*/
   public boolean GetStaticData(Uvoid x){
   boolean b=false;
       NETENTITY d = new NETENTITY();
      // copy data into temporary object
   
      String name = GetName();
      // With an empty name, it returns false without submitting anything or touching x.
      if(name.length() == 0)
         return b;
      
       d.setEntityName(name);
        d.getUsrInfo().setUserName(name);
      d.setEntityID( getDBID());
      d.getUsrInfo().setUserId(GetUserId());
      d.setEntityType(11);
      d.setUIType(GetType());
      d.setState(GetState());

      d.setOp(getAddModifyFlag());
      d.setszReserved(getReservedString());


      // The flag follows the same grouping that IsEqualEngineObj checks: 2 to 4 give 2, 5 to 7
      // give 1, and anything else gives 0.
      switch(GetUserType())
      {
      case 2:
      case 3:
      case 4:
         d.setUsrGrpFlag((byte) 2);
      break;
      case 5:
      case 6:
      case 7:
         d.setUsrGrpFlag((byte) 1);
      break;
      default:
         d.setUsrGrpFlag((byte) 0);
      break;
      }

      String dmn = GetDomainName();
      // The domain server is written unless the fresh record already holds the same text, ignoring
      // case.
      if(!dmn.equalsIgnoreCase(d.getUsrInfo().getDomainServer())){
         d.getUsrInfo().setDomainServer(dmn);
      }
      
      d.getUsrInfo().setDomain((short)GetDomainType());

      // Only the submitted record gets '~' in place of '.', so "a.b" is sent as "a~b". When
      // filling the caller's record, the name is copied unchanged, and the result is always true.
      if(x == null){
         d.setEntityName(d.getEntityName().replace('.', '~'));
         return TrafUI.dbapiObj.Trf_SetNextNetEntity(d);
        }else{
            ((NETENTITY)x).setEntityName(d.getEntityName());
            ((NETENTITY)x).getUsrInfo().setUserName(d.getUsrInfo().getUserName());
            ((NETENTITY)x).setEntityID(d.getEntityID());
            ((NETENTITY)x).getUsrInfo().setUserId(d.getUsrInfo().getUserId());
            ((NETENTITY)x).setEntityType(11);
            ((NETENTITY)x).setUIType(d.getUIType());
            ((NETENTITY)x).setState(d.getState());
            ((NETENTITY)x).setUsrGrpFlag(d.getUsrGrpFlag());
            ((NETENTITY)x).getUsrInfo().setDomainServer(d.getUsrInfo().getDomainServer());
            ((NETENTITY)x).getUsrInfo().setDomain(d.getUsrInfo().getDomain());
            ((NETENTITY)x).setOp(getAddModifyFlag());
            ((NETENTITY)x).setszReserved(getReservedString());
        }
        return true;
   }
   /*
* 		Function : SetStaticData()
* 			Desc :	Copies object data from temporary object
*/
   public boolean SetStaticData(Uvoid x) {
        NETENTITY ue = null;
        
        if(x == null) return false;
        
        ue =(NETENTITY)x;
      
        setDBID(ue.getEntityID());
        setReservedString(ue.getszReserved());
      
        // The add/modify flag is reset to 0 on every load.
        setAddModifyFlag(0);
	// This reverses the '~' substitution made on submission, so "a~b" is stored as "a.b".
	SetName(ue.getEntityName().replace('~', '.'));
	SetDomainName(ue.getUsrInfo().getDomainServer());
	SetDomainType(ue.getUsrInfo().getDomain());
	    SetUserId(ue.getUsrInfo().getUserId());

      //  convert from entity flag to user object type
	switch (ue.getUsrInfo().getDomain()){
        case 2:
               if((int)ue.getUsrGrpFlag() == 1)
                  SetUserType(5);
               else
                  SetUserType(3);
               break;
         case 3:
            //  convert from entity flag to user object type
            if((int)ue.getUsrGrpFlag() == 1)
            SetUserType(6);
            else if((int)ue.getUsrGrpFlag() == 2)
               SetUserType(2);
            else
               SetUserType(64);
            break;
            
         case 4:
            //  convert from entity flag to user object type
         if((int)ue.getUsrGrpFlag() == 1)
            SetUserType(7);
         else
            SetUserType(4);
         break;
      }
      return true;
   }
}
