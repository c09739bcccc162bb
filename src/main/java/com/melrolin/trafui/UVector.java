package com.melrolin.trafui;

import java.util.Vector;

/** Vector that overrides Vector with addition of a method to insert an
 *  element in a specified index.
 */
public class UVector extends Vector {

    /** Inserts an element at the specified index. The element currently at
      *the specified index and all elements after it up to the end,
      *are shifted up.*/
     public void insertAt(int index, Object element)
     {
         // Appending grows the vector by one; the loop shifts elements from index upward. For
         // example, [a,b,c] with insertAt(1,x) gives [a,x,b,c].
         addElement(element);
         for( int i=size()-1; i>index; i--)
             setElementAt(elementAt(i-1), i);
         setElementAt(element, index);
     }
}
