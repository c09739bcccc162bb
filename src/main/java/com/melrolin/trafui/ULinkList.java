package com.melrolin.trafui;

/**
 * used to manage linked list of specific element
 * the new element must implement Linkable interface
 */
public class ULinkList {

    /**
     * Linkable treats any object as possible
     * link element.
     */
    public static interface Linkable {
        public Linkable getNext();

        public void setNext(Linkable object);
    }

    /**
     * count is kept in step by the insert and remove methods, all synchronized on the list
     * instance.
     */
    Linkable head;
    int count;

    public ULinkList() {
    }

    /** get the head element of the linked list */
    public synchronized Linkable getHead() {
        return head;
    }

    /**
     * insert the Linkable as new head
     * object must implement Linkable methods
     */
    public synchronized void insAtHead(Linkable object) {
        // Insertion at the head takes constant time.
        object.setNext(head);
        head = object;
        ++count;
    }

    /** insert the Linkable as new last */
    public synchronized void insAtTail(Linkable object) {
        // Walks from head to the last element, so tail insertion takes time proportional to the
        // list length.
        if (head != null) {
            Linkable temp = head;
            Linkable next;
            while ((next = temp.getNext()) != null) {
                temp = next;
            }
            temp.setNext(object);
        } else {
            head = object;
        }
        ++count;
    }

    /** remove the head element */
    public synchronized Linkable removeFromHead() {
        Linkable object = head;
        if (object != null) {
            head = object.getNext();
            // Unlinks the removed element so it no longer points into the list. An empty list
            // returns null and leaves count unchanged.
            object.setNext(null);
            --count;
        }
        return object;
    }
}
