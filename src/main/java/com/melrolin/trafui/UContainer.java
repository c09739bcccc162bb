package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

import java.util.Vector;

//---------------------------------------------------------------------------
// UContainer
//
//      Defines class of objects for supported object containers on UI
//---------------------------------------------------------------------------
public class UContainer extends UObject
{
   //--- container members --------------------------------------------------
   public Vector       m_List;
   /**
    * Only the typed constructor sets this explicitly; the no-argument one relies on the Java
    * default of 0.
    */
   public int          m_CurrFindPos;
   public boolean m_AllowMixedState; // this variable should be set to true
										// if 2 or more of container objects can have different values in its fields

   //---------------------------------------------------------------------------
   // GetSelected
   //
   //      Returns first selected object in container or NULL if none
   //---------------------------------------------------------------------------
   public UObject GetSelected()
   {
      // The one-element array is the cursor that GetFirstObj and GetNextObj advance in place.
      // Members are checked in list order, so the first selected one wins.
      int[] pos = new int[1];
      UObject obj = GetFirstObj(pos);
      while (obj != null)
      {
         if (obj.IsSelected())
            return obj;
         obj = GetNextObj(pos);
      }
      return null;
   }

   //------------------------------

   public boolean GetEngineVitalData(Uvoid container, int data_type)
   {
      // An empty container reports success. Otherwise the first member that returns false stops
      // the walk, and the remaining members are not queried.
      if (m_List.size() == 0)
         return true;
      int[] pos = new int[1];
      UObject obj = GetFirstObj(pos);
      while (obj != null)
      {
         if (obj.GetEngineVitalData(container, data_type) == false)
            return false;
         obj = GetNextObj(pos);
      }
      return true;
   }


   //---------------------------------------------------------------------------
   // RemoveObject
   //
   //      Remove obj from internal container
   //---------------------------------------------------------------------------
   public void RemoveObject(UObject obj)
   {
      // Null is ignored. removeElement drops only the first equal element, which is enough because
      // AddObject never stores duplicates.
      if (obj == null) return;
      try { m_List.removeElement(obj); } catch (Exception ex) { return; }
   }

   //---------------------------------------------------------------------------
   // ReplaceObject
   //
   //      Replace obj by new one without DB changes
   //      Changes only UObject container
   //---------------------------------------------------------------------------
   void ReplaceObject(UObject obj, UObject new_obj)
   {
      if (obj == null) return;
      // Nothing happens when obj is not a member.
      int n = m_List.indexOf(obj);
      if (n >= 0)
      {
         m_List.removeElementAt(n);
         // new_obj is appended at the end, not put in obj's old slot, so member order changes. If
         // new_obj is null or already present, only obj is removed.
         AddObject(new_obj);
      }
   }

   //---------------------------------------------------------------------------
   // RemoveGroup
   //
   //      Remove all objects belonged to given group
   //---------------------------------------------------------------------------
   public void RemoveGroup(UContainer group)
   {
      UObject obj;
      int[] pos = new int[1];

      // Walks the given container and removes each of its members from this one; group itself is
      // left unchanged.
      if (group == null) return;
      obj = group.GetFirstObj(pos);
      while (obj != null)
      {
         RemoveObject(obj);
         obj = group.GetNextObj(pos);
      }
   }

   //---------------------------------------------------------------------------
   // RemoveObjectDeep
   //
   //      Search given object on whole container and delete it if found
   //---------------------------------------------------------------------------
   public void RemoveObjectDeep(UObject obj)
   {
      // Removes obj from this list, then lets every remaining member drop it too, so nested
      // containers lose it as well.
      if (obj == null) return;
      int n = m_List.indexOf(obj);
      if (n >= 0)
         m_List.removeElementAt(n);
      for (int i = 0; i < m_List.size(); i++)
      {
         UObject o = (UObject)m_List.elementAt(i);
         // Null entries are skipped here.
         if (o != null)
            o.RemoveObject(obj);
      }
   }


   //***************************************************************************
   // implementation
   //---------------------------------------------------------------------------
   // Contructor
   //
   //---------------------------------------------------------------------------
   public UContainer(UObjType type)
   {
      super(type);
      m_List = new Vector();
      m_CurrFindPos = 0;
      m_AllowMixedState = false;
   }

   /**
    * Unlike the constructor above, this one passes no type to the superclass.
    */
   public UContainer()
   {
      m_List = new Vector();
      m_AllowMixedState = false;
   }

   //---------------------------------------------------------------------------
   // GetObject
   //
   //      Returns pointer to object in container pointed by given index
   //---------------------------------------------------------------------------
   UObject GetObject(int n)
   {
      UObject obj = null;
      // Out-of-range indices, including negative ones, give null instead of throwing.
      if (n < 0 || m_List.size() <= n)
         return null;
      obj = (UObject)m_List.elementAt(n);
      return obj;
   }

   //---------------------------------------------------------------------------
   // GetFirstObj
   //
   //      Returns pointer to first object in container,
   //      and NULL if container empty
   //      The given pos is not used
   //---------------------------------------------------------------------------
   public UObject GetFirstObj(int pos)
   {
      UObject obj = null;
      // pos is ignored; this always returns element 0, or null when empty.
      if (m_List.size() <= 0)
         return null;
      return (UObject)m_List.elementAt(0);
   }

   //---------------------------------------------------------------------------
   // GetNextObj
   //
   //      Returns object in container pointed by pos
   //      Or NULL if pos is not a valid position after the first one
   //---------------------------------------------------------------------------
   public UObject GetNextObj(int pos)
   {
      int n = pos;
      UObject obj = null;
      // Position 0 is rejected, so only indices 1 to size-1 are reachable here, and pos is not
      // advanced.
      if ((n <= 0) || (m_List.size() <= n))
         return null;
      obj = (UObject)m_List.elementAt(n);
      return obj;
   }


   //***************************************************************************
   // Container operations
   //---------------------------------------------------------------------------
   // GetFirstObj
   //
   //      Starts enumeration on container
   //      Returns pointer to first object in container,
   //      and NULL if container empty
   //      Sets pos to next position for GetNextObj
   //---------------------------------------------------------------------------
   public UObject GetFirstObj(int[] pos)
   {
      UObject obj = null;
      // An empty container returns null and leaves pos untouched. The caller must supply an array
      // of length at least 1.
      if (m_List.size() <= 0) return null;
      obj = (UObject)m_List.elementAt(0);
      // The cursor now points at the second element for the next GetNextObj call.
      pos[0] = 1;
      return obj;
   }

   //---------------------------------------------------------------------------
   // GetNextObj
   //
   //      Returns next object in container pointed by pos
   //      Or NULL if no more objects in container
   //---------------------------------------------------------------------------
   public UObject GetNextObj(int[] pos)
   {
      // Example with three members: GetFirstObj returns element 0 and sets pos to 1. Calls here
      // then return elements 1 and 2, leaving pos at 3, and after that null. A pos of 0 always
      // yields null, so the cursor must come from GetFirstObj.
      int n = pos[0];
      UObject obj = null;
      if (n <= 0 || m_List.size() <= n) return null;
      obj = (UObject)m_List.elementAt(n);
      pos[0] = ++n;
      return obj;
   }

   //---------------------------------------------------------------------------
   // AddObject
   //
   //      Add obj to internal container
   //---------------------------------------------------------------------------
   public void AddObject(UObject obj)
   {
      if (obj == null)
         return;
      int n = GetSize();
      // The membership test uses equals, so an object already in the list is not added twice.
      if (!m_List.contains(obj))
         m_List.addElement(obj);
   }

   //---------------------------------------------------------------------------
   // GetSize
   //
   //      Returns number of objects in internal container
   //---------------------------------------------------------------------------
   public int GetSize()
   {
      return m_List.size();
   }


   //---------------------------------------------------------------------------
   // IsEqual
   //
   //      Returns TRUE if this container and given one contains the same items
   //---------------------------------------------------------------------------
   public boolean IsEqual(UContainer gr)
   {
      if (gr == null) return false;

      int size = m_List.size();
      // Sizes must match first; then each side must contain every member of the other.
      if (gr.m_List.size() != size) return false;
      UObject obj;
      int[] pos = new int[1];
      for (obj = GetFirstObj(pos); obj != null; )
      {
         int index = gr.m_List.indexOf(obj);
         if (index < 0) return false;
         obj = GetNextObj(pos);
      }
      // Reusing pos is fine because GetFirstObj resets it to 1.
      for (obj = gr.GetFirstObj(pos); obj != null; )
      {
         int index2 = m_List.indexOf(obj);
         if (index2 < 0) return false;
         obj = gr.GetNextObj(pos);
      }
      return true;
   }

   //---------------------------------------------------------------------------
   // RemoveAll
   //
   //      Remove all custom objects from this group
   //---------------------------------------------------------------------------
   public void RemoveAll()
   {
      m_List.removeAllElements();
   }

   //---------------------------------------------------------------------------
   // InitByCat
   //
   //      Makes itself container of UObject of given category, skipping
   //      objects of given type and keeping only objects found in
   //      exclude_custom (all of them when it is null or empty)
   public void InitByCat(int cat, int type, UContainer exclude_custom, UShellDoc doc)
   {
      int index = 0;
      // A null doc returns before clearing, so the current contents stay in place.
      if (doc == null) return;
      if (!m_List.isEmpty())
         m_List.removeAllElements();
      UObject obj = doc.GetFirstObj(cat, -2);
      while (obj != null)
      {
         if (obj.GetType() != type)
         {
            // Without an exclude_custom list, index stays 0 and every object whose type differs
            // from the given one is added.
            if (exclude_custom != null && !exclude_custom.m_List.isEmpty())
               index = exclude_custom.m_List.indexOf(obj);
            if (index > -1) AddObject(obj);
         }
         obj = doc.GetNextObj();
      }
   }


   //===========================================================================
   public void SetAllowMixedState(boolean allowMixedState)
   {
      m_AllowMixedState = allowMixedState;
   }

   public boolean GetAllowMixedState()
   {
      return m_AllowMixedState;
   }

   UObject GetAt(int n, boolean extract)
   {
      UObject obj = null;
      int[] pos = new int[1];
      // Goes through GetNextObj, so an n of 0 or past the last index gives null. With extract set,
      // the hit is passed through TrafUI.Tools.ExtractObject.
      pos[0] = n;
      obj = GetNextObj(pos);
      UObject ext = null;
      if (obj != null)
      {
         if (extract == true)
            ext = TrafUI.Tools.ExtractObject(obj);
         else
            ext = obj;
      }
      return ext;
   }

   public int FindObject(UObject obj)
   {
      if (obj == null) return -1;
      // Members are compared by ID after ExtractObject. A match returns 0; no match returns -1, as
      // does a null obj.
      for (int i = 0; i < m_List.size(); i++)
      {
         UObject obj_i = (UObject)m_List.elementAt(i);
         obj_i = TrafUI.Tools.ExtractObject(obj_i);
         if (obj.getID() == obj_i.getID())
            return 0;
      }
      return -1;
   }

   //---------------------------------------------------------------------------
   // FindCategory
   //
   //      Search internal container for object of given category
   //      Or NULL if no objects of this category in container
   //---------------------------------------------------------------------------
   public UObject FindCategory(int cat)
   {
      int n;

      // Returns the first member in list order whose category matches.
      for (n = 0; n < m_List.size(); n++)
      {
         UObject obj = (UObject)m_List.elementAt(n);
         if (obj.GetCategory() == cat)
            return obj;
      }
      return null;
   }

   //---------------------------------------------------------------------------
   // FindType
   //
   // search for uobjects which is the specified type
   //---------------------------------------------------------------------------
   public UObject FindType(int type)
   {
      int n;

      // Returns the first member in list order whose type matches.
      for (n = 0; n < m_List.size(); n++)
      {
         UObject obj = (UObject)m_List.elementAt(n);
         if (obj.GetType() == type)
            return obj;
      }
      return null;
   }

   //---------------------------------------------------------------------------
   // IsPartOf
   //
   //      Returns set of TRUE if obj is part of the container
   //      Slow method - use cairefully !!!
   //      Recursively called to unwind Groups
   //---------------------------------------------------------------------------
   boolean IsPartOf(UObject obj)
   {
      int pos[] = new int[1];
      UObject obj_iter = GetFirstObj(pos);
      // A null obj is never part of anything. An obj with this container's own ID counts as part
      // of it.
      if (obj == null) return false;
      if (obj.getID() == getID())
         return true;
      while (obj_iter != null)
      {
         // Each member's own IsPartOf decides, so nested groups are searched recursively.
         boolean bres = obj_iter.IsPartOf(obj);
         if (bres)
            return bres;
         obj_iter = GetNextObj(pos);
      }
      return false;
   }
}
