// Plays the management console's part (the console that hosts the snap-ins of
// com.melrolin.snapins), which cannot be had here. It loads the six snap-ins, registers and
// initialises them with its Shell, lists the denQoSService objects of one tree (read from the
// directory stand-in through JNDI), offers the popup snap-ins' items on the selected object and
// opens the snap-in view with the menus and toolbar items registered for it. Closing leaves the
// view and shuts the snap-ins down.  Start: java -Dnds.standin.file=<tree file> standin.Console
// nds://<TREE>
package standin;

import com.novell.application.console.snapin.InitSnapinInfo;
import com.novell.application.console.snapin.MenuSnapin;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.application.console.snapin.PopupMenuSnapin;
import com.novell.application.console.snapin.Registration;
import com.novell.application.console.snapin.RegistrationItem;
import com.novell.application.console.snapin.Shell;
import com.novell.application.console.snapin.ShellSelectionEvent;
import com.novell.application.console.snapin.ShellSelectionListener;
import com.novell.application.console.snapin.Snapin;
import com.novell.application.console.snapin.ToolBarSnapin;
import com.novell.application.console.snapin.ViewSnapin;
import com.novell.application.console.snapin.context.ViewSnapinContext;
import com.novell.application.console.snapin.scope.NamespaceTypeScope;
import com.novell.application.console.snapin.scope.NamespaceViewScope;
import com.novell.application.console.snapin.scope.Scope;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Console implements Shell
{
    static final String[] SNAPINS = {
        "com.melrolin.snapins.TrafficwareListView",
        "com.melrolin.snapins.TrafficwareMainMenu",
        "com.melrolin.snapins.TrafficwareEditMenu",
        "com.melrolin.snapins.TrafficwarePopupMenuSnapin",
        "com.melrolin.snapins.TrafficwareToolBarItem",
        "com.melrolin.snapins.TrafficwareAbstractToolBarMenu" };

    String treeUrl;
    String treeName;
    Hashtable snapins = new Hashtable();      // class name -> the one instance
    Vector registry = new Vector();           // every RegistrationItem of every snap-in
    Vector listeners = new Vector();
    Vector objects = new Vector();            // ObjectEntry per list row
    Vector names = new Vector();              // full name per list row
    Vector viewParts = new Vector();          // menus and toolbar items the current view added
    ObjectEntry selection;
    ViewSnapin currentView;
    Component currentViewComponent;
    int focusState;

    JFrame frame;
    JMenuBar menuBar;
    JMenu fileMenu;
    JMenu viewMenu;
    JToolBar toolBar;
    JList objectList;
    JPanel viewPane;

    public static void main(final String[] args) throws Exception
    {
        if (args.length < 1) {
            System.out.println("usage: java -Dnds.standin.file=<tree file> standin.Console nds://<TREE>");
            return;
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    new Console(args[0]).start();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    Console(String treeUrl)
    {
        this.treeUrl = treeUrl;
        String tree = treeUrl.replaceFirst("(?i)^nds://", "");
        treeName = tree.indexOf('/') < 0 ? tree : tree.substring(0, tree.indexOf('/'));
    }

    void start() throws Exception
    {
        buildFrame();
        for (int i = 0; i < SNAPINS.length; i++) {
            Object s = Class.forName(SNAPINS[i]).getDeclaredConstructor().newInstance();
            snapins.put(SNAPINS[i], s);
            RegistrationItem[] items = ((Registration)s).getRegistration();
            for (int j = 0; j < items.length; j++)
                registry.addElement(items[j]);
        }
        for (int i = 0; i < SNAPINS.length; i++) {
            // A snap-in whose initSnapin returns false leaves snapins, so find skips all its
            // registration items and close never calls its shutdownSnapin.
            if (!((Snapin)snapins.get(SNAPINS[i])).initSnapin(new InitSnapinInfo(this)))
                snapins.remove(SNAPINS[i]);
        }
        listObjects();
        frame.setVisible(true);
    }

    void buildFrame()
    {
        frame = new JFrame("Console - " + treeName);
        menuBar = new JMenuBar();
        fileMenu = new JMenu("File");
        fileMenu.setMnemonic('F');
        fileMenu.addSeparator();
        JMenuItem exit = new JMenuItem("Exit", 'x');
        exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        fileMenu.add(exit);
        menuBar.add(fileMenu);
        JMenu editMenu = new JMenu("Edit");
        editMenu.setMnemonic('E');
        menuBar.add(editMenu);
        viewMenu = new JMenu("View");
        viewMenu.setMnemonic('V');
        menuBar.add(viewMenu);
        frame.setJMenuBar(menuBar);

        toolBar = new JToolBar();
        toolBar.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
        objectList = new JList(names);
        objectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        objectList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (objectList.getSelectedIndex() >= 0)
                    select((ObjectEntry)objects.elementAt(objectList.getSelectedIndex()));
            }
        });
        viewPane = new JPanel(new BorderLayout());
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(objectList), viewPane);
        split.setDividerLocation(220);
        frame.getContentPane().add(toolBar, BorderLayout.NORTH);
        frame.getContentPane().add(split, BorderLayout.CENTER);
        frame.setSize(1000, 650);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
        // Focus moving between the tree (1) and the view (2) goes to the selection listeners, once
        // a view is open.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner",
            new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    Component c = (Component)e.getNewValue();
                    if (c == null || currentView == null)
                        return;
                    int state = SwingUtilities.isDescendingFrom(c, objectList) ? 1
                              : SwingUtilities.isDescendingFrom(c, viewPane) ? 2 : 0;
                    // Focus outside both the list and the view pane, such as on the menus or
                    // toolbar, is ignored, and a repeat of the last state is not sent again.
                    // setCurrentView resets focusState to 0, so the first focus after a view opens
                    // is always reported.
                    if (state != 0 && state != focusState) {
                        focusState = state;
                        for (int i = 0; i < listeners.size(); i++)
                            ((ShellSelectionListener)listeners.elementAt(i)).selectionChanged(new ShellSelectionEvent(state));
                    }
                }
            });
    }

    /**
     * Lists the tree's denQoSService objects; an object's type is its first Object Class value.
     */
    void listObjects() throws NamingException
    {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.novell.service.nds.naming.NdsInitialContextFactory");
        env.put(Context.PROVIDER_URL, treeUrl);
        DirContext ctx = new InitialDirContext(env);
        SearchControls controls = new SearchControls();
        controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        controls.setReturningAttributes(new String[] { "Object Class" });
        // Only denQoSService objects are listed, as a flat list of rows of the form tree name,
        // slash, relative name. The list is read once, in start, so objects added later appear
        // only after a restart.
        NamingEnumeration e = ctx.search("", "(Object Class=denQoSService)", controls);
        while (e.hasMore()) {
            SearchResult r = (SearchResult)e.next();
            String fullName = treeName + "/" + r.getName();
            objects.addElement(new ObjectEntry(fullName, r.getAttributes().get("Object Class").get().toString()));
            names.addElement(fullName);
        }
        ctx.close();
        objectList.setListData(names);
    }

    /**
     * The snap-ins registered for a snap-in type in the NDS namespace, either for an object type
     * or for a view.
     */
    Vector find(String type, String objectType, String viewID)
    {
        Vector found = new Vector();
        for (int i = 0; i < registry.size(); i++) {
            RegistrationItem item = (RegistrationItem)registry.elementAt(i);
            Scope scope = item.getScope();
            Object s = snapins.get(item.getClassName());
            // Scopes of any namespace other than NDS never match, so a snap-in registered only for
            // other namespaces is loaded and initialised but never offered.
            if (s == null || !scope.getType().equals(type) || !scope.getNamespace().equals("NDS"))
                continue;
            if (scope instanceof NamespaceTypeScope && objectType != null
                    && ((NamespaceTypeScope)scope).getObjectType().equalsIgnoreCase(objectType)
                || scope instanceof NamespaceViewScope && viewID != null
                    && ((NamespaceViewScope)scope).getViewID().equals(viewID))
                found.addElement(s);
        }
        return found;
    }

    /**
     * A new tree selection: its popup menu and the View menu offer what is registered for its type.
     */
    void select(ObjectEntry entry)
    {
        selection = entry;
        JPopupMenu popup = new JPopupMenu();
        Vector found = find(SNAPIN_POPUP_MENU, entry.getObjectType(), null);
        for (int i = 0; i < found.size(); i++) {
            JMenuItem[] items = ((PopupMenuSnapin)found.elementAt(i)).getMenuItems();
            for (int j = 0; j < items.length; j++)
                popup.add(items[j]);
        }
        objectList.setComponentPopupMenu(popup);

        viewMenu.removeAll();
        found = find(SNAPIN_VIEW, entry.getObjectType(), null);
        for (int i = 0; i < found.size(); i++) {
            final ViewSnapin view = (ViewSnapin)found.elementAt(i);
            String name = view.getViewMenuName();
            JMenuItem item = new JMenuItem(name.replace("&", ""));
            if (name.indexOf('&') >= 0 && name.indexOf('&') + 1 < name.length())
                item.setMnemonic(name.charAt(name.indexOf('&') + 1));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setCurrentView(view.getUniqueID());
                }
            });
            viewMenu.add(item);
        }
    }

    /**
     * Puts menu items where the snap-in says: "" on the menu bar (menus only), else in the named menu.
     */
    void placeMenuItems(JMenuItem[] items, String location)
    {
        for (int j = 0; j < items.length; j++) {
            if (location.length() == 0) {
                if (items[j] instanceof JMenu)
                    menuBar.add(items[j]);
                else
                    continue;
            } else {
                // Items placed in File go just above its separator and Exit, at index itemCount -
                // 2: the first item lands at 0 and later ones follow it. A location that names no
                // menu places nothing, yet the items are still kept in viewParts.
                for (int m = 0; m < menuBar.getMenuCount(); m++) {
                    JMenu menu = menuBar.getMenu(m);
                    if (menu != null && menu.getText().equalsIgnoreCase(location))
                        menu.insert(items[j], menu == fileMenu ? menu.getItemCount() - 2 : menu.getItemCount());
                }
            }
            viewParts.addElement(items[j]);
        }
    }

    // ---- Shell ----

    public void addShellSelectionListener(ShellSelectionListener l)
    {
        listeners.addElement(l);
    }

    public ObjectEntry getTreeSelection()
    {
        return selection;
    }

    public JFrame getShellFrame()
    {
        return frame;
    }

    public void refreshCurrentView()
    {
        // Only lays out and repaints the pane; the current view is not asked for a new component,
        // so a view must update its own component in place.
        viewPane.revalidate();
        viewPane.repaint();
    }

    /**
     * Leaves the current view, then builds the toolbar items and the menus registered for the new
     * view before asking it for its component.
     */
    public void setCurrentView(String viewUniqueID)
    {
        if (selection == null)
            return;
        ViewSnapin view = null;
        Vector found = find(SNAPIN_VIEW, selection.getObjectType(), null);
        for (int i = 0; i < found.size(); i++) {
            if (((ViewSnapin)found.elementAt(i)).getUniqueID().equals(viewUniqueID))
                view = (ViewSnapin)found.elementAt(i);
        }
        if (view == null)
            return;
        if (currentView != null)
            currentView.setInactive(currentViewComponent);
        for (int i = 0; i < viewParts.size(); i++) {
            Component c = (Component)viewParts.elementAt(i);
            Container parent = c.getParent();
            if (parent != null)
                parent.remove(c);
        }
        viewParts.removeAllElements();

        found = find(SNAPIN_TOOLBARITEM, null, viewUniqueID);
        for (int i = 0; i < found.size(); i++) {
            Component c = ((ToolBarSnapin)found.elementAt(i)).getToolBarItem();
            toolBar.add(c);
            viewParts.addElement(c);
        }
        found = find(SNAPIN_MENU, null, viewUniqueID);
        for (int i = 0; i < found.size(); i++) {
            MenuSnapin m = (MenuSnapin)found.elementAt(i);
            placeMenuItems(m.getMenuItems(), m.getMenuLocation());
        }

        currentViewComponent = view.getView(new ViewSnapinContext());
        currentView = view;
        focusState = 0;
        viewPane.removeAll();
        viewPane.add(currentViewComponent, BorderLayout.CENTER);
        frame.getContentPane().validate();
        menuBar.revalidate();
        frame.repaint();
    }

    public String getHelpPath(String dir)
    {
        return new File(dir).getAbsolutePath();
    }

    /** No help sets come with the console stand-in, so no topic exists. */
    public boolean helpExists(String helpSet, String topic)
    {
        return false;
    }

    public void launchHelp(String helpSet, Component parent)
    {
        // Only prints the path of the help set under the help folder of the working directory; no
        // help window is shown.
        System.out.println("Help: " + new File(getHelpPath("help"), helpSet));
    }

    public void launchHelp(String helpSet, String topic, Component parent)
    {
        System.out.println("Help: " + new File(getHelpPath("help"), helpSet) + " topic " + topic);
    }

    /**
     * Leaves the current view (it may ask to save), shuts every snap-in down and exits.
     */
    void close()
    {
        if (currentView != null)
            currentView.setInactive(currentViewComponent);
        for (Enumeration e = snapins.elements(); e.hasMoreElements(); )
            ((Snapin)e.nextElement()).shutdownSnapin();
        frame.dispose();
        System.exit(0);
    }
}
