/*
 * Base for action types: it sets category 39 and clean-up on logon.
 */
package com.melrolin.trafui;

class UTTrfBaseAction extends UObjType
{
  public UTTrfBaseAction()
  {
    m_Category = 39;
    SetCleanUpOnLogon(true);
  }
}
