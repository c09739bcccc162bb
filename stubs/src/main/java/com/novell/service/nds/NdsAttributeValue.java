// Stand-in for Novell NJCL com.novell.service.nds.NdsAttributeValue: the common type of the
// directory attribute values handed out by the NDS JNDI provider (here the stand-in tree file).
package com.novell.service.nds;

import java.io.Serializable;

public interface NdsAttributeValue extends Serializable
{
}
