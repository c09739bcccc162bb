/*
 * Builds a Swing administration window for traffic rules that runs as an applet, as a standalone
 * program through main, or inside a host shell through initParams, and keeps nearly all of its
 * state in static fields shared by every method. Startup creates the UShellDoc document and the
 * tab panels, then GetFromFireWALL fills the document from the DBAPI store through SetStaticData
 * and SetDynamicData, and initFrame places the enforcement tree beside the tabs. Edits are tracked
 * by each object's add-modify flag: checkModify looks for set flags, savePolicy writes flagged
 * objects back through Send2FireWALL and collects the devices to notify, and clearOPFlags then
 * resets the flags. The document must exist before any panel is built, and data must be loaded
 * before rules are edited or saved.
 */
package com.melrolin.trafui;

import com.novell.application.console.snapin.Shell;
import com.melrolin.dbapi.APPENTITY;
import com.melrolin.dbapi.APP_GROUP_ENTITY;
import com.melrolin.dbapi.COMPOUND_EVENT;
import com.melrolin.dbapi.DBAPI;
import com.melrolin.dbapi.FILEDB;
import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.POLICY_EVENT;
import com.melrolin.dbapi.SIMPLE_EVENT;
import com.melrolin.dbapi.TIMEENTITY;
import com.melrolin.dbapi.TSTATIC_PART;
import com.melrolin.dbapi.TWARE_CLASS;
import com.melrolin.dbapi.TWARE_DEVICE;
import com.melrolin.dbapi.TWARE_DOMAIN;
import com.melrolin.dbapi.TWARE_INTERFACE_GROUP;
import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.URL_ENTITY;
import com.melrolin.dbapi.URL_GROUP_ENTITY;
import com.melrolin.dbapi.UTILS;
import com.melrolin.dbapi.Uvoid;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Applet whose instance and static methods share the same static fields, so only one window's
 * worth of state exists per class loader; the applet path builds menus and toolbar in init, while
 * the host-shell path only builds tabs and frame content.
 */
public class TrafUI extends Applet {

    /**
     * Static initializers run in textual order, so Tools must stay above greenIcon and redIcon,
     * whose initializers call Tools.getImage; moving it lower would make those calls fail on a
     * null reference.
     */
    public static ZUtils Tools = new ZUtils();

    /**
     * The green icon marks the selected tab of tabbedPane and the red icon every other tab;
     * tabbedPanel_actionPerformed swaps them on each tab change.
     */
    public static ImageIcon greenIcon = new ImageIcon( Tools.getImage("images/green.gif"));
    public static ImageIcon redIcon = new ImageIcon( Tools.getImage("images/red.gif"));
    /**
     * Holds two tabs after addTabs (Traffic Rules at 0, Alarms at 1) and four after
     * addMonitorTabs; the tab handler's index tests depend on this fixed order.
     */
    public static JTabbedPane tabbedPane;
    /**
     * initFrame adds only the Enforcement tab at index 0, so the listener's branch for index 1
     * runs only when a second tab is present.
     */
    public static JTabbedPane enforceTabbedPane;
    public static JSplitPane splitPane;
    /**
     * Set to true only by main, before init runs, so getParameter reads system properties instead
     * of applet parameters.
     */
    boolean isStandalone = false;

    /**
     * These panels are created by addTabs and replaced each time it runs; the menu and toolbar
     * listeners read the fields at click time, so they use whichever panel is current.
     */
    public static Policy m_policy;
    public static MainProfile m_profile;
    public static Alarms m_alarm;
    public static PerfMonPanel m_perfmon;

    /**
     * Set by main or initParams before initFrame runs; initFrame, the dialogs and the wait cursor
     * in Send2FireWALL all use it without a null test.
     */
    static JFrame frame;
    /**
     * Both bars are built only on the applet path by jbInit; initFrame adds the toolbar to the
     * frame only when isNovell is false, so on the host-shell path they stay null.
     */
    static JToolBar toolbar;
    static JMenuBar menuBar;
    /**
     * Shared size for every toolbar button: 23 by 22 pixels with a 2-pixel margin on each side,
     * applied by both addButton overloads.
     */
    Dimension dim = new Dimension(23,22);
    Insets inset  = new Insets(2,2,2,2);

    /**
     * The object model every method queries by type number; addTabs must create it before the
     * panels, and GetFromFireWALL, the save methods and the tab handlers all read it.
     */
    public static UShellDoc mDocument;
    /**
     * Each Trf_GetFirstX and Trf_GetNextX pair is used here as a cursor: a loop starts with the
     * First call and advances with the Next call until it returns null.
     */
    public static DBAPI dbapiObj = new FILEDB();
    /**
     * Flipped by every call to setFilter; two calls bring it back to its earlier value.
     */
    static boolean isFilterValid;
    /**
     * Rule type taken from the document by GetFromFireWALL; SetDynamicData, GetDynamicData,
     * checkModify and clearOPFlags return early when it is null, while
     * notifyDevicesForModifiedPolicies uses it without a test, so data must be loaded before a
     * save.
     */
    static UObjType m_pRuleType;
    /**
     * On the applet path these controls are built by addMenuBar and addToolBarButtons; on the
     * host-shell path only those handed to the init methods exist, which is why the tab handlers
     * test each one for null.
     */
    static JToggleButton filterButton;
    static JButton cutButton;
    static JButton copyButton;
    static JButton pasteButton;
    static JButton delRuleButton;
    static JButton newRuleButton;
    static JMenuItem cutMenuItem;
    static JMenuItem copyMenuItem;
    static JMenuItem pasteMenuItem;
    static JMenuItem propMenuItem;
    static JMenuItem delRuleMenuItem;
    static JMenuItem newRuleMenuItem;
    static JMenuItem filterMenuItem;
    /**
     * Starts at 0, matching the initial selection of tab 0; the tab handler compares against it to
     * skip repeated events and to validate the Alarms tab when it is left.
     */
    public static int lastSelectedTabIndex;
    /**
     * True only after initParams; it keeps initFrame from laying out the frame and keeps
     * closeApplication from calling System.exit.
     */
    static boolean isNovell;
    /**
     * Filled from the first two command-line arguments in main or from initParams.
     */
    static String treeName;
    static String ndsObjName;
    static String ipAddress = "";
    /**
     * Created by initFrame; enforceTabbedPanel_actionPerformed returns early while either is still
     * null.
     */
    public static EnforceTreePanel ePanel;
    public static NetentityTreePanel nPanel;
    /**
     * Created on the first Auto Discovery click and kept, so later clicks reuse the same modal
     * dialog.
     */
    static AutoDiscoveryDlg discoveryDlg;
    /**
     * Dirty flags read by closeApplication to decide whether to ask about saving; checkModify sets
     * isAnyObjectModified, and savePolicy and the host-shell close path reset all three to false.
     */
    static boolean isNativeServicesChanged;
    static boolean isAnyObjectDeleted;
    static boolean isAnyObjectModified;
    /**
     * Host shell handed in by initParams; stays null on the applet and standalone paths.
     */
    static Shell shell = null;

    //Get a parameter value
    public String getParameter(String key, String def) {
        // Standalone reads a system property, otherwise the applet parameter; for example a
        // missing applet parameter "x" with def "y" yields "y", because getParameter returns null
        // and the fallback is taken.
        return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
    }

    //Initialize the applet
    public void init() {
        // The look and feel is set before jbInit so components built there use it; an exception in
        // either step is printed and init goes on to load data and lay out the frame.
        String      LAF = UIManager.getSystemLookAndFeelClassName();

        try
        {
            UIManager.setLookAndFeel(LAF);
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Loads the document from the store; it needs mDocument and m_policy from addTabs, so it
        // must follow jbInit.
        GetFromFireWALL( false );

        // Runs last because it adds the toolbar built by jbInit to the frame and reads the frame's
        // size.
        initFrame();
    }

    //Component initialization
    private void jbInit() throws Exception {
        // addTabs must run first: it creates the document and the cut, copy and paste buttons that
        // addToolBarButtons then configures and places.
        addTabs();
        addMenuBar();
        addToolBarButtons();
    }


    /**
     * Creates the document and the panels, places the two fixed tabs and attaches the tab-change
     * listener; both the applet and host-shell paths call it before any data is loaded.
     */
    public static void addTabs()
    {
        //Document must be initialized first of all!
        mDocument = new UShellDoc();
        mDocument.OnNewDocument();

        m_policy    = new Policy();
        m_profile   = new MainProfile();
        m_alarm     = new Alarms();
        m_perfmon   = new PerfMonPanel();
        // A new pane each call, so a second call discards tabs added earlier, including monitor
        // tabs.
        tabbedPane = new JTabbedPane();

        tabbedPane.addTab("Traffic Rules", greenIcon, m_policy, "Set Policy");
        tabbedPane.addTab("Alarms", redIcon, m_alarm, "Set Alarm");
        // Selecting tab 0 before the listener is attached means no change event reaches
        // tabbedPanel_actionPerformed during setup.
        tabbedPane.setSelectedIndex( 0 );

        tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                tabbedPanel_actionPerformed( evt );
            }
        });

        // These buttons are created here rather than in addToolBarButtons, so the fields exist on
        // the host-shell path too, even though they are placed on a toolbar only on the applet
        // path.
        cutButton  = new JButton( new ImageIcon( Tools.getImage("images/cut.gif")));
        copyButton  = new JButton( new ImageIcon( Tools.getImage("images/copy.gif")));
        pasteButton  = new JButton( new ImageIcon( Tools.getImage("images/paste.gif")));
    }

    /**
     * Adds the Profiles and Real-Time Monitor tabs that a monitor brings. They are added only
     * when exactly two tabs exist; afterwards there are four, so later calls add nothing.
     */
    static void addMonitorTabs()
    {
        if (tabbedPane.getTabCount() == 2)
        {
            tabbedPane.addTab("Profiles", redIcon, m_profile, "Set Profile");
            tabbedPane.addTab("Real-Time Monitor", redIcon, m_perfmon, "Show Real-Time Monitor");
        }
    }

    /**
     * Host-shell entry point: stores the shell and frame, builds the tabs, loads the data and
     * builds the frame content, but builds no menu bar or toolbar, so the host supplies its
     * controls through the init methods.
     */
    public static void initParams( Shell s, JFrame f,  String treeName, String name)
    {
        shell = s;
        frame = f;
        UIManager.getSystemLookAndFeelClassName();
        addTabs();
        // Must be set before initFrame so that it skips laying the null toolbar into the host's
        // frame.
        isNovell = true;
        TrafUI.treeName = treeName;
        TrafUI.ndsObjName = name;

        GetFromFireWALL( false );
        initFrame();
    }

    /**
     * Lets the host register its own Delete Rule item so the tab handlers can enable and disable
     * it; the same holds for the other init methods below.
     */
    public static void initDelRuleMenu( JMenuItem mi)
    {
        delRuleMenuItem = mi;
    }

    public static void initNewRuleMenu( JMenuItem mi)
    {
        newRuleMenuItem = mi;
    }

    public static void initFilterMenu( JMenuItem mi)
    {
        filterMenuItem = mi;
    }
    public static void initPropertiesMenu( JMenuItem mi)
    {
        propMenuItem = mi;
    }

    /**
     * The parameters shadow the static fields of the same names, so the class name is needed to
     * assign the fields.
     */
    public static void initButtons( JToggleButton filterButton, JButton newRuleButton, JButton delRuleButton)
    {
        TrafUI.filterButton = filterButton;
        TrafUI.newRuleButton = newRuleButton;
        TrafUI.delRuleButton = delRuleButton;
    }


    /**
     * Builds the left side (enforcement tree tabs in a scroll pane above an Auto Discovery button)
     * and joins it with tabbedPane in splitPane; frame must already be set, as its size is read
     * here.
     */
    public static void initFrame()
    {
        ePanel = new EnforceTreePanel();
        nPanel = new NetentityTreePanel();
        enforceTabbedPane = new JTabbedPane();

        enforceTabbedPane.addTab("Enforcement", ePanel);
        enforceTabbedPane.setSelectedIndex(0);
        enforceTabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                enforceTabbedPanel_actionPerformed( evt );
            }
        });

        JScrollPane jsp = new JScrollPane(enforceTabbedPane);
        jsp.setPreferredSize(new Dimension(150, frame.getSize().width));
        JButton autoDiscoveryButton  = new JButton("Auto Discovery");
        autoDiscoveryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The dialog is built once with frame as its owner and is modal, so setVisible
                // blocks until it closes.
                if(discoveryDlg == null) {
                    discoveryDlg = new AutoDiscoveryDlg( frame , "Auto Discovery", true );
                }
                Point point = frame.getLocationOnScreen();
                Dimension f = frame.getSize();
                Dimension d = discoveryDlg.getSize();
                // Centers the dialog on the frame; with the frame at (100, 50) sized 800 by 600
                // and a 300 by 200 dialog, x = 100 + 400 - 150 = 350 and y = 50 + 300 - 100 = 250.
                discoveryDlg.setLocation( point.x + f.width/2 - d.width/2, point.y + f.height/2 - d.height/2 );
                // Values are loaded before setVisible because the modal call does not return until
                // the dialog is closed.
                discoveryDlg.setValues();
                discoveryDlg.setVisible(true);
            }
        });

        // Each component takes a full row (gridwidth REMAINDER); the scroll pane has weight 1 so
        // it takes all spare height, and the button gets weighty 0 so it keeps its natural height
        // below it.
        JPanel p = new JPanel();
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        p.setLayout(gb);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1; gbc.weighty = 1; gbc.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(jsp, gbc); p.add(jsp);

        gbc.weighty = 0;
        gb.setConstraints(autoDiscoveryButton, gbc); p.add(autoDiscoveryButton);

        // The left panel and the rule tabs share one horizontal split; splitPane stays in the
        // static field, and it is added to frame here only on the applet and standalone paths.
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                            p, tabbedPane );
        if(isNovell ==  false)
        {
            // The same layout object and constraints are reused for the content pane, so every
            // constraint field the two components need is set again explicitly.
            frame.getContentPane().setLayout(gb);
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0; gbc.weighty = 0; gbc.gridwidth = GridBagConstraints.REMAINDER;
            // The toolbar is anchored top-left with no fill and zero weights so it keeps its own
            // size, while the split pane below gets weight 1 and fills the rest.
            gb.setConstraints(toolbar, gbc); frame.getContentPane().add(toolbar);
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weightx = 1; gbc.weighty = 1; gbc.gridwidth = GridBagConstraints.REMAINDER;
            gb.setConstraints(splitPane, gbc); frame.getContentPane().add(splitPane);
        }
    }

    //Main method
    public static void main(String[] args)
    {
        // The first argument fills treeName and the second ndsObjName; missing arguments leave
        // them null.
        if(args.length > 0)
            treeName = args[0];
        if(args.length > 1)
            ndsObjName = args[1];

        TrafUI applet = new TrafUI();
        // Must be set before init so getParameter reads system properties during startup.
        applet.isStandalone = true;
        // The frame must exist before init, because initFrame reads its size and adds components
        // to its content pane.
        frame = new JFrame();
        frame.setTitle("ZENworks for Networks");

        frame.getContentPane().add(applet, BorderLayout.CENTER);
        applet.init();

        applet.start();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // The window is the screen minus a fixed margin; on a 1024 by 768 screen it is 920 by 530.
        frame.setSize(screenSize.width-104, screenSize.height-238);
        frame.getContentPane().setBackground(SystemColor.control);
        frame.addWindowListener( new TrafDialog_this_windowAdapter(applet) );
        frame.addFocusListener(  new TrafDialog_this_focusAdapter(applet) );
        frame.setJMenuBar(menuBar);

        // Centers the window; with the 920 by 530 example it sits at ((1024 - 920) / 2, (768 -
        // 530) / 2) = (52, 119).
        frame.setLocation((screenSize.width - frame.getSize().width)/2, (screenSize.height - frame.getSize().height)/2);
        frame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE);
        frame.setVisible(true);
    }

    /**
     * Builds the File, Edit, Rules, Options and Help menus; items that act on rules call m_policy,
     * and those that depend on a selection start disabled until other code enables them through
     * the static fields.
     */
    void addMenuBar()    {

        menuBar = new JMenuBar();
        menuBar.setBorderPainted(false);

        JMenu fileMenu = new JMenu("File");
        fileMenu.setMnemonic('f');
        JMenu editMenu = new JMenu("Edit");
        editMenu.setMnemonic('e');
        JMenu rulesMenu = new JMenu("Rules");
        rulesMenu.setMnemonic('r');
        JMenu optionsMenu = new JMenu("Options");
        optionsMenu.setMnemonic('o');
        JMenu helpMenu = new JMenu("Help");
        helpMenu.setMnemonic('h');

        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(rulesMenu);
        menuBar.add(optionsMenu);
        menuBar.add(helpMenu);

        JMenuItem menuItem11 = new JMenuItem( "New", 'N');
        JMenuItem menuItem12 = new JMenuItem( "Save Policy", 'S');
        menuItem12.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    savePolicy();
                }
            });
        JMenuItem menuItem13 = new JMenuItem( "Load Policy", 'L');
        menuItem13.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                }
            });
        JMenuItem menuItem14 = new JMenuItem( "Exit", 'X');

        menuItem14.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    closeApplication();
                }
            });

        fileMenu.add(menuItem11);
        fileMenu.addSeparator();
        fileMenu.add(menuItem12);
        fileMenu.add(menuItem13);
        fileMenu.addSeparator();
        fileMenu.add(menuItem14);

        // Kept in static fields so selection handling elsewhere can enable these items together
        // with the matching toolbar buttons.
        cutMenuItem = new JMenuItem( "Cut", 'C');
        cutMenuItem.setEnabled( false );
        copyMenuItem = new JMenuItem( "Copy", 'O');
        copyMenuItem.setEnabled( false );
        copyMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent evt )
                {
                    m_policy.OnCopy();
                }
            });
        pasteMenuItem = new JMenuItem( "Paste", 'P');
        pasteMenuItem.setEnabled( false );
        pasteMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent evt )
                {
                    m_policy.OnPaste();
                }
            });
        propMenuItem = new JMenuItem("Properties...", 'R');
        propMenuItem.setEnabled( false );
        propMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    // With a rule selected the Properties item works on the rules through
                    // processRules; otherwise it opens the properties dialog of the enforcement
                    // tree's selection.
                    if (m_policy.getSelectedRule() != null)
                    {
                        m_policy.processRules();
                    }
                    else
                        ePanel.showPropertiesDialog();
                }
            });

        editMenu.add(cutMenuItem);
        editMenu.add(copyMenuItem);
        editMenu.add(pasteMenuItem);
        editMenu.addSeparator();
        editMenu.add(propMenuItem);

        // Unlike Delete Rule this item starts enabled, since adding a rule needs no selection.
        newRuleMenuItem = new JMenuItem("New Rule", 'N');
        newRuleMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    m_policy.insertRow();
                }
            });
        rulesMenu.add(newRuleMenuItem);
        delRuleMenuItem = new JMenuItem("Delete Rule", 'D');
        delRuleMenuItem.setEnabled( false );
        delRuleMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    m_policy.deleteRow();
                }
            });
        rulesMenu.add(delRuleMenuItem);

        // The menu item clicks the toggle button rather than calling setFilter itself, so the
        // button's pressed state flips and its listener runs, keeping button and menu in step; it
        // needs filterButton to be non-null.
        filterMenuItem = new JMenuItem("Filter On/Off", 'F');
        filterMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    //Click on filter button!
                    filterButton.doClick();
                }
            });
        JMenuItem menuItem3_2 = new JMenuItem("Start Event Viewer", 'S');
        menuItem3_2.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    startEventViewer();
                }
            });
        optionsMenu.add(menuItem3_2);
        optionsMenu.add(filterMenuItem);

        JMenuItem menuItem4_1 = new JMenuItem("Using ZENworks for Networks", 'U');
        helpMenu.add(menuItem4_1);
        JMenuItem menuItem4_2 = new JMenuItem("About ZENworks for Networks", 'A');
        helpMenu.add(menuItem4_2);

        menuItem4_2.addActionListener(new ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent event)
                {
                    // A fresh frame serves as owner of the modal About box; setVisible returns
                    // once the box is closed.
                    Frame f = new Frame();
                    ( new AboutBox( f, "About ZENworks for Networks", true)).setVisible(true);
                }
            }
        );

    }

    /**
     * Places the toolbar buttons in order with separators between groups; it configures the cut,
     * copy and paste buttons made by addTabs, so it must run after addTabs.
     */
    void addToolBarButtons()
    {
        toolbar = new JToolBar();
        toolbar.setFloatable( false );
        toolbar.setBorderPainted(false);

        JButton newb       = new JButton( new ImageIcon(Tools.getImage("images/new.gif")));
        newb.addActionListener(new ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent event)
                {
                }
            });
        addButton( newb, "New");   toolbar.addSeparator();

        JButton openb      = new JButton( new ImageIcon(Tools.getImage("images/open.gif")));
        addButton( openb, "Open Policy" );

        JButton saveb      = new JButton( new ImageIcon(Tools.getImage("images/save.gif")));
        saveb.addActionListener(new ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent event)
                {
                    savePolicy();
                }
            });

        addButton( saveb, "Save Policy" );        toolbar.addSeparator();

        // The disabled icon is what shows while these buttons wait for a selection to enable them.
        cutButton.setEnabled( false );
        cutButton.setDisabledIcon(new ImageIcon(Tools.getImage("images/cutdisable.gif")));
        addButton( cutButton, "Cut");
        copyButton.setEnabled( false );
        copyButton.setDisabledIcon(new ImageIcon(Tools.getImage("images/copydisable.gif")));
        copyButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent event)
                {
                    m_policy.OnCopy();
                }
            });
        addButton(copyButton, "Copy");

        pasteButton.setEnabled( false );
        pasteButton.setDisabledIcon(new ImageIcon(Tools.getImage("images/pastedisable.gif")));
        pasteButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent event)
                {
                    m_policy.OnPaste();
                }
            });
        addButton( pasteButton, "Paste");	toolbar.addSeparator();

        newRuleButton = new JButton( new ImageIcon(Tools.getImage("images/addrule.gif")));
        newRuleButton.setDisabledIcon(new ImageIcon(Tools.getImage("images/addruledisable.gif")));
        newRuleButton.setFocusPainted(false);
        newRuleButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    m_policy.insertRow();
                }
            });
        addButton(newRuleButton, "Add Rule");

        delRuleButton = new JButton(new ImageIcon(Tools.getImage("images/delrule.gif")));
        delRuleButton.setDisabledIcon(new ImageIcon(Tools.getImage("images/delruledisable.gif")));
        delRuleButton.setFocusPainted(false);
        // Delete starts disabled, matching the Delete Rule menu item; the tab handler enables both
        // only when table rows are selected.
        delRuleButton.setEnabled( false );
        delRuleButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    m_policy.deleteRow();
                }
            });
        addButton(delRuleButton, "Delete Rule");

        // A toggle button, so clicking it keeps a pressed state; its listener passes null to
        // setFilter, which then uses this field because it is non-null.
        filterButton = new JToggleButton( new ImageIcon(Tools.getImage("images/filter.gif")));
        filterButton.setDisabledIcon(new ImageIcon(Tools.getImage("images/filterdisable.gif")));
        filterButton.setEnabled( true );
        filterButton.setFocusPainted(false);
        filterButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    setFilter( null );
                }
            });

        addButton(filterButton, "Filters On/Off");		toolbar.addSeparator();

        JButton eventLogButton    = new JButton( new ImageIcon(Tools.getImage("images/eventlog.gif")) );
        eventLogButton.setFocusPainted(false);
        eventLogButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    startEventViewer();
                }
            });
        addButton(eventLogButton, "Start Event Viewer");	toolbar.addSeparator();

        JButton helpButton    = new JButton( new ImageIcon(Tools.getImage("images/help.gif")) );
        helpButton.addActionListener(new ActionListener()
            {
                public void actionPerformed( ActionEvent evt )
                {
                }
            });
        addButton( helpButton, "Help" );
    }

    /**
     * Gives a button the shared size, margin and tooltip and appends it to the toolbar; alignment
     * 0.5 centers it vertically in the bar.
     */
    void addButton( JButton b, String s) {
        b.setAlignmentY(0.5f);
        b.setMaximumSize(dim);
        b.setPreferredSize(dim);
        b.setToolTipText(s);
        b.setMargin(inset);
        toolbar.add(b);
    }

    /**
     * Same steps as the JButton overload, needed because a JToggleButton is not a JButton.
     */
    void addButton( JToggleButton b, String s) {
        b.setAlignmentY(0.5f);
        b.setMaximumSize(dim);
        b.setPreferredSize(dim);
        b.setToolTipText(s);
        b.setMargin(inset);
        toolbar.add(b);
    }


    /**
     * Starts the event viewer as a separate Java process, passing it the address of the first
     * UOTrfPolicyServer object in the document; it returns silently when that type or object is
     * missing and shows a message when the address is empty.
     */
    public static void startEventViewer()
    {
        int[] pos  = new int[1];
        pos[0] = 0;
        UObject pPolServObj;
        UObjType pPolServType = mDocument.FindType(98);
        if ( pPolServType == null )
            return;

        // pos is the cursor that GetFirstObj starts from; it is set to 0 above so the first object
        // is returned.
        pPolServObj = pPolServType.GetFirstObj( pos );
        if ( pPolServObj == null )
            return;

        String str = ((UOTrfPolicyServer)pPolServObj).GetAddress();
        if ( str.length() == 0 )
        {
            JOptionPane.showMessageDialog( frame, "Policy Server Address not specified.", "ZENworks for Networks", 0);
            return;
        }
        Runtime runtime = Runtime.getRuntime();

        try {
            // A missing java.home gives an empty prefix, so the command becomes a relative path
            // under bin; with java.home "/opt/jre" it is "/opt/jre/bin/java".
            String javaHome = System.getProperty( "java.home" );
            if (javaHome == null)
                javaHome = "";
            // this machine's java, with the class path this program runs with
            String sep = javaHome + File.separator + "bin" + File.separator + "java";

            // The array form of exec passes each element as one argument with no shell parsing, so
            // spaces in the class path or address stay intact; the child gets the same class path
            // as this program.
            String[] str1 = { sep, "-classpath", System.getProperty( "java.class.path" ), "com.melrolin.eventviewer.EventViewer", str };
            System.out.println ("New Str is " + String.join( " ", str1 ));
            // exec does not wait for the child, so the viewer keeps running independently of this
            // window.
            runtime.exec( str1 );
        }
        catch ( SecurityException e)
        {
            System.out.println ("SecurityException Message is " +e.getMessage());
        }
        catch (IOException e)
        {
            System.out.println ("IOException Message is " +e.getMessage());
        }
        catch (IllegalThreadStateException e)
        {
            System.out.println ("IllegalThreadStateException Message is " +e.getMessage());
        }
    }


    /**
     * Flips isFilterValid and asks the policy panel to refilter using the stored filter button
     * when there is one, else the button passed in; the repaint shows the new filtering at once.
     */
    public void setFilter( JToggleButton b )
    {
        isFilterValid = !isFilterValid;
        if( filterButton == null)
            m_policy.updateFilteredRules( b );
        else
            m_policy.updateFilteredRules( filterButton );
        m_policy.table.repaint();
    }



    /**
     * Writes the static data of the first object of type 65 into the store and reports success:
     * true when there is no document, type or object, when the close result is 1, and after the
     * message for result 2; false for any other result.
     */
    boolean SaveTrfGlobalFlags()
    {
        UObject pPolObj = null;
        UObjType pPolType = null;
        int nRes = 0;

        if ( mDocument != null )
            pPolType = mDocument.FindType(65);
        if ( pPolType != null )
            pPolObj = pPolType.GetFirstObj();

        if ( pPolObj != null )
        {
            try {
                // The write is opened before the static data is gathered and set, and
                // Trf_CloseReadWrite's return value decides the outcome.
                dbapiObj.Trf_OpenWrite( null, 128 );

                // The document's own static-data object is filled in place by the policy object
                // and then stored back with SetTrafficStaticData.
                TSTATIC_PART pStatic = mDocument.m_TrfStaticData;
                pPolObj.GetStaticData( pStatic );
                mDocument.SetTrafficStaticData( pStatic );
                nRes = dbapiObj.Trf_CloseReadWrite( null, null, null);
            }
            catch(IOException ex)
            {}

            // An IOException leaves nRes at 0, which falls to the default branch, shows the error
            // and returns false.
            switch ( nRes )
            {
            case 1:
                return true;
            case 2:
                // Message type 0 is JOptionPane.ERROR_MESSAGE; after this message the switch
                // breaks out and the method returns true.
                JOptionPane.showMessageDialog( this, "The Policy Server database has been modified outside of the \nPolicy Server Administrator. You have to reload it. \nDo you want to do it now? ", "ZENworks for Networks", 0);
                break;
            default:
                JOptionPane.showMessageDialog( this, "Couldn't update Policy Server's database.\nEngine may be busy.  Try again later.", "Unsuccessful Transfer", 0);
                return false;
            }
        }

        return true;
    }


    //Start the applet
    public void start() {

    }

    //Stop the applet
    public void stop() {
        // stop and destroy both dispose the shared frame, so the window closes whenever the applet
        // is stopped.
        frame.dispose();
    }

    //Destroy the applet
    public void destroy() {
        frame.dispose();
    }

    //Get Applet information
    public String getAppletInfo() {
        return "Applet Information";
    }

    //Get parameter info
    public String[][] getParameterInfo() {
        return null;
    }

    /**
     * Loads the whole document from the store in a fixed order: the rule type, the static data,
     * then objects and dynamic data, then the type-64 object and alarm links, then a second engine
     * read, then the filter reset; when no static data comes back it stops right after setting the
     * rule type.
     */
    static void GetFromFireWALL( boolean isRefresh )
    {
        UObject pPolObj  = null;

        Uvoid pTrafStaticData = null;

        // Set first because SetDynamicData creates rule objects from it and returns false when it
        // is null.
        m_pRuleType = mDocument.GetFirstType( 20 );
        try {
            // The first call with true returns the static data the rest of the load is built from;
            // an exception is printed and leaves the data null, which ends the load.
            pTrafStaticData =
                mDocument.GetFromTrafficEngine( true, false );
        }
        catch ( Exception e) {
            e.printStackTrace();
        }
        if ( pTrafStaticData == null )
        {
            return;
        }
        // Static data must come first: it creates the document objects that SetDynamicData and the
        // later steps fill in.
        SetStaticData( pTrafStaticData );
        SetDynamicData( pTrafStaticData );

        UObjType pPolType = mDocument.FindType(64);
        if ( pPolType != null )
            pPolObj = pPolType.GetFirstObj();
        // The alarm links are refreshed only after the object has taken the new data, so the
        // Alarms panel shows the loaded values.
        if ( pPolObj != null )
        {
            pPolObj.SetStaticData( pTrafStaticData );
            pPolObj.SetDynamicData( pTrafStaticData );
            m_alarm.UpdateAuditLink();
            m_alarm.UpdatePagerLink();
            m_alarm.UpdateEmailLink();
        }
        // Second read with false, passing isRefresh through; its failure is only printed, and the
        // filter is still reset afterwards.
        try {
            mDocument.GetFromTrafficEngine( false, isRefresh );
        }
        catch ( Exception e) {
            e.printStackTrace();
        }

        //Reset filter!
        m_policy.updateFilteredRules(filterButton);
    }

    /**
     * Rebuilds the document from the store in a fixed order: devices and monitors, interface
     * groups, time, URL, network, group, service, protocol and event entities, then classes, and
     * finally persistent IDs. Each loop reuses an object FindEngineEqual returns or creates one,
     * and most set dynamic data only when SetStaticData succeeds. Returns false only for a null
     * document or data.
     */
    static boolean SetStaticData( Uvoid pTrafStaticData )
    {
        UObject pPolObj;
        // Casting a null reference gives null without an exception, so this cast may sit before
        // the null test.
        TSTATIC_PART trafp = (TSTATIC_PART)pTrafStaticData;
        UObjType type = null;
        UObject ppObj = null;
        if( ( mDocument == null) || ( pTrafStaticData == null))
            return false;

        // Type-41 objects are cleared before OnLogon, as the comment below requires, so reloading
        // does not keep stale ones.
        mDocument.DeleteAllType( 41 );
        //All static data after deleting all entities!
        mDocument.OnLogon();

        type = mDocument.FindType( 65 );
        if(type != null)
        {
            ppObj = type.GetFirstObj();
            if(ppObj != null)
                ppObj.SetStaticData(pTrafStaticData);
        }
        // getFirstDevice is later called on this domain without a null test, so the store must
        // return a domain here.
        TWARE_DOMAIN pDomain = dbapiObj.Trf_GetFirstDomainEntity();
        type = mDocument.FindType( 98 );
        if(type != null)
        {
            ppObj = type.NewObject();
            // Dynamic data is applied only when static data was accepted; most loops below follow
            // the same rule.
            if( (ppObj != null) && ppObj.SetStaticData( pDomain ))
                ppObj.SetDynamicData( pDomain );
        }

        TWARE_DEVICE pDevice = pDomain.getFirstDevice();
        UObjType typeDev = mDocument.FindType(91);
        UObjType typeMon = mDocument.FindType(103);
        // The device cursor belongs to the domain: getFirstDevice starts it and getNextDevice
        // advances it until null.
        for( ; pDevice != null; pDevice = pDomain.getNextDevice() )
        {
            if( typeDev != null)
            {
                UObject pDevObj;
                // Vendor 256 devices are traffic monitors
                if( pDevice.getVendor() == 256 && typeMon != null)
                    pDevObj = typeMon.NewObject();
                else
                    pDevObj = typeDev.NewObject();
                if( (pDevObj != null) && pDevObj.SetStaticData(pDevice))
                    pDevObj.SetDynamicData( pDevice );
                // A stored monitor brings the Profiles and Real-Time Monitor tabs, as MonitorDlg does
                if( pDevObj != null && pDevice.getVendor() == 256 && typeMon != null)
                {
                    m_profile.setServerName(((UOTrfDevice)pDevObj).GetAddress());
                    addMonitorTabs();
                }
            }
        }

        // Each interface group becomes a new type-99 object, with no search for an existing match.
        UObjType typeIGrp = mDocument.FindType(99);
        for ( TWARE_INTERFACE_GROUP pIfaceGroup = dbapiObj.Trf_GetFirstInterfaceGroupEntity();
              pIfaceGroup != null;
              pIfaceGroup = dbapiObj.Trf_GetNextInterfaceGroupEntity() )
        {
            if( typeIGrp != null)
            {
                UObject pIGrpObj = typeIGrp.NewObject();
                if ( ( pIGrpObj != null) && pIGrpObj.SetStaticData( pIfaceGroup))
                    pIGrpObj.SetDynamicData( pIfaceGroup );
            }
        }

        UObjType typeTime = mDocument.FindType(45);
        for ( TIMEENTITY ptime_entity = dbapiObj.Trf_GetFirstTimeEntity();
              ptime_entity != null;
              ptime_entity = dbapiObj.Trf_GetNextTimeEntity() )
        {
            if( typeTime != null && !typeTime.IsContainer() )
            {
                // An object FindEngineEqual returns is reused and a new one is created only when
                // it returns null, so a reload updates time objects instead of duplicating them;
                // container types are skipped.
                UObject pTimeObj = typeTime.FindEngineEqual( ptime_entity);
                if ( pTimeObj == null )
                    pTimeObj = typeTime.NewObject();
                if( ( pTimeObj != null) && pTimeObj.SetStaticData( ptime_entity))
                    pTimeObj.SetDynamicData( ptime_entity );
            }
        }

        UObjType typeUrl = mDocument.FindType(62);
        int pos[] = new int[1];
        pos[0] = 0;
        if( typeUrl != null)
        {
            // Before the URL entities are matched, every existing URL object gets persistent ID 0
            // and loses its new mark.
            for ( UObject pUrlObj = typeUrl.GetFirstObj( pos ); pUrlObj != null; pUrlObj = typeUrl.GetNextObj( pos ) )
            {
                pUrlObj.SetPersistentID( 0 );
                pUrlObj.SetNew( false );
            }

            for (URL_ENTITY purl_entity = dbapiObj.Trf_GetFirstUrlEntity();
                 purl_entity != null;
                 purl_entity = dbapiObj.Trf_GetNextUrlEntity())
            {
                if ( !typeUrl.IsContainer() )
                {
                    UObject pUrlObj = typeUrl.FindEngineEqual( purl_entity );

                    if ( pUrlObj == null )
                        pUrlObj = typeUrl.NewObject();
                    if ( pUrlObj != null )
                    {
                        if ( pUrlObj.SetStaticData( purl_entity) )
                            pUrlObj.SetDynamicData( purl_entity );
                        // Called after each set so a loaded name that clashes with another in the
                        // same category is changed; -2 is passed unchanged in every such call
                        // here.
                        mDocument.MakeUniqueName( pUrlObj, (int)pUrlObj.GetCategory(), -2);
                    }
                }
            }
        }

        for(NETENTITY net_entity = dbapiObj.Trf_GetFirstNetEntity();
                net_entity != null;
                net_entity = dbapiObj.Trf_GetNextNetEntity())
        {
            // The entity's own UI type picks the document type, so one loop fills several types;
            // entities whose type is missing or a container are skipped here.
            UObjType typeNet = mDocument.FindType( net_entity.getUIType());
            if ( typeNet != null && !typeNet.IsContainer() )
            {
                pPolObj = typeNet.FindEngineEqual( net_entity );
                if ( pPolObj == null )
                    pPolObj = typeNet.NewObject();
                if ( pPolObj != null )
                {
                    if ( pPolObj.SetStaticData( net_entity) )
                        pPolObj.SetDynamicData( net_entity );
                    mDocument.MakeUniqueName( pPolObj, (int)pPolObj.GetCategory(), -2);
                }
            }
        }

        UObjType typeUrlGrp = mDocument.FindType( 49 );
        if ( typeUrlGrp != null && typeUrlGrp.IsContainer() )
        {
            for(URL_GROUP_ENTITY pUrlGrpEnt = dbapiObj.Trf_GetFirstUrlGrpEntity();
                    pUrlGrpEnt != null;
                    pUrlGrpEnt = dbapiObj.Trf_GetNextUrlGrpEntity())
            {
                // Each group from the cursor is fetched again by ID before use, and a null result
                // skips it; static and dynamic data are then both set without testing the first
                // result.
                URL_GROUP_ENTITY urlent = dbapiObj.Trf_GetUrlGrpById( pUrlGrpEnt.getEntityID() );
                if ( urlent == null )
                    continue;
                pPolObj = typeUrlGrp.FindEngineEqual( urlent );
                if ( pPolObj == null )
                    pPolObj = typeUrlGrp.NewObject();
                if ( pPolObj != null )
                {
                    pPolObj.SetStaticData( urlent );
                    pPolObj.SetDynamicData( urlent );
                    mDocument.MakeUniqueName( pPolObj, (int)pPolObj.GetCategory(), -2);
                }
            }
        }

        //Users groups
        UObjType typeUsersGrp = mDocument.FindType( 49 );
        // The same type 49 serves user groups; when it is a container, the net-entity loop above
        // skipped UI type 49, so this second pass over the net-entity cursor picks exactly those
        // entities.
        if ( typeUsersGrp != null && typeUsersGrp.IsContainer() )
        {
            for(NETENTITY net_entity = dbapiObj.Trf_GetFirstNetEntity();
                    net_entity != null;
                    net_entity = dbapiObj.Trf_GetNextNetEntity())
            {
                if ( net_entity.getUIType() == 49 )
                {
                    pPolObj = typeUsersGrp.FindEngineEqual( net_entity);
                    if ( pPolObj == null )
                        pPolObj = typeUsersGrp.NewObject();
                    if ( pPolObj != null )
                    {
                        if ( pPolObj.SetStaticData( net_entity) )
                            pPolObj.SetDynamicData( net_entity );
                        mDocument.MakeUniqueName( pPolObj, (int)pPolObj.GetCategory(), -2);
                    }
                }
            }
        }

        //Network Apps! services
        UObjType typeService = mDocument.FindType( 43 );
        // Only entity type 0 is taken, and only when no matching object exists, so existing
        // service objects are left as they are.
        for(APPENTITY pService = dbapiObj.Trf_GetFirstServiceEntity();
                pService != null;
                pService = dbapiObj.Trf_GetNextServiceEntity())
        {
            if ( pService.getEntityType() == 0 &&
                 typeService != null &&
                 typeService.FindEngineEqual( pService) == null )
            {
                UObject ppServiceObj = typeService.NewObject();
                if ( ppServiceObj != null)
                {
                    if (ppServiceObj.SetStaticData(pService))
                        ppServiceObj.SetDynamicData( pService );
                    mDocument.MakeUniqueName( ppServiceObj, (int)ppServiceObj.GetCategory(), -2);
                }
            }
        }

        /*Apps groups*/
        UObjType typeAppGrp = mDocument.FindType( 68 );
        // Application groups use type 68 and are handled only when that type is a container; each
        // is fetched again by ID, and a null result is skipped.
        if ( typeAppGrp != null && typeAppGrp.IsContainer() )
        {
            for(APP_GROUP_ENTITY pAppGrpEnt = dbapiObj.Trf_GetFirstAppGrpEntity();
                    pAppGrpEnt != null;
                    pAppGrpEnt = dbapiObj.Trf_GetNextAppGrpEntity())
            {
                APP_GROUP_ENTITY appent = dbapiObj.Trf_GetAppGrpById( pAppGrpEnt.getEntityId() );

                if ( appent == null )
                    continue;
                pPolObj = typeAppGrp.FindEngineEqual( appent );
                if ( pPolObj == null )
                    pPolObj = typeAppGrp.NewObject();
                if ( pPolObj != null )
                {
                    pPolObj.SetStaticData( appent );
                    pPolObj.SetDynamicData( appent );
                    mDocument.MakeUniqueName( pPolObj, (int)pPolObj.GetCategory(), -2);
                }
            }
        }

        //Application protocols
        UObjType typeApp = mDocument.FindType( 68 );
        // The same service cursor is walked a second time, now taking entity type 68; typeApp set
        // here is also the starting type for the event loops below.
        for(APPENTITY pAppRule = dbapiObj.Trf_GetFirstServiceEntity();
                pAppRule != null;
                pAppRule = dbapiObj.Trf_GetNextServiceEntity())
        {
            if ( pAppRule.getEntityType() == 68 && typeApp != null )
            {
                pPolObj = typeApp.FindEngineEqual( pAppRule );
                if ( pPolObj == null )
                    pPolObj = typeApp.NewObject();
                if ( pPolObj != null )
                {
                    if (pPolObj.SetStaticData( pAppRule ) )
                        pPolObj.SetDynamicData( pAppRule );
                    mDocument.MakeUniqueName( pPolObj, (int)pPolObj.GetCategory(), -2);
                }
            }
        }

        //Simple events; the type found for the last event is kept for the next one
        for(POLICY_EVENT pEventRule = dbapiObj.Trf_GetFirstPolicyEvent();
                pEventRule != null;
                pEventRule = dbapiObj.Trf_GetNextPolicyEvent())
        {
            // The first event with a null simple event falls back to the type-68 type found above,
            // since typeApp still holds it.
            SIMPLE_EVENT ppEve = pEventRule.getSimpleEvent();
            if ( pEventRule.getEventType() != 2 )
            {
                if ( ppEve != null )
                    typeApp = mDocument.FindType( ppEve.getUIType());
                if ( typeApp != null )
                {
                    pPolObj = typeApp.FindEngineEqual( pEventRule );
                    if ( pPolObj == null )
                        pPolObj = typeApp.NewObject();
                    if ( pPolObj != null )
                    {
                        if ( pPolObj.SetStaticData( pEventRule) )
                            pPolObj.SetDynamicData( pEventRule );
                        mDocument.MakeUniqueName( pPolObj, (int)pPolObj.GetCategory(), -2);
                    }
                }
            }
        }

        //Compound events
        for(POLICY_EVENT peventRule = dbapiObj.Trf_GetFirstPolicyEvent();
                peventRule != null;
                peventRule = dbapiObj.Trf_GetNextPolicyEvent())
        {
            // A second pass over the event cursor takes only event type 2; typeApp starts from
            // whatever the simple-event loop left in it.
            COMPOUND_EVENT pcompEve = peventRule.getCompoundEvent();
            if ( peventRule.getEventType() == 2 )
            {
                if ( pcompEve != null )
                    typeApp = mDocument.FindType( pcompEve.getUIType());
                if ( typeApp != null )
                {
                    pPolObj = typeApp.FindEngineEqual( peventRule );
                    if ( pPolObj == null )
                        pPolObj = typeApp.NewObject();
                    if ( pPolObj != null )
                    {
                        if ( pPolObj.SetStaticData( peventRule) )
                            pPolObj.SetDynamicData( peventRule );
                        mDocument.MakeUniqueName( pPolObj, (int)pPolObj.GetCategory(), -2);
                    }
                }
            }
        }

        //Classes!!!
        mDocument.DeleteAllType( 61 );
        // Classes are deleted and recreated on every load; each object is made from its UI class
        // ID, reinserted after its data is set, and the type is cleaned up after the loop.
        UObjType typeClass = mDocument.FindType( 61 );
        if ( typeClass != null )
        {
            for(TWARE_CLASS pClassRule = dbapiObj.Trf_GetFirstClassEntity();
                    pClassRule != null;
                    pClassRule = dbapiObj.Trf_GetNextClassEntity())
            {
                pPolObj = typeClass.NewObject( pClassRule.getUIclassID());
                if ( pPolObj != null )
                {
                    if ( pPolObj.SetStaticData( pClassRule) )
                        pPolObj.SetDynamicData( pClassRule );
                    typeClass.ReinsertObject( pPolObj );
                }
            }
            typeClass.CleanUp();
        }

        // Every non-special object in category 23 takes its own m_myID as persistent ID, which the
        // earlier URL loop had reset to 0.
        for ( pPolObj = mDocument.GetFirstObj( 23, -2 );
              pPolObj != null;
              pPolObj = mDocument.GetNextObj() )
        {
            if ( !pPolObj.IsSpecial() )
                pPolObj.SetPersistentID( pPolObj.m_myID );
        }
        return true;
    }

    /**
     * Gives every category-22 object the same dynamic data, then creates one rule object per
     * policy entity with dynamic data only; returns false when no rule type was found.
     */
    static boolean SetDynamicData( Uvoid pTrafStaticData )
    {
        UObject pPolObj = null;

        for ( pPolObj = mDocument.GetFirstObj( 22, -2 );
              pPolObj != null;
              pPolObj = mDocument.GetNextObj() )
            pPolObj.SetDynamicData( pTrafStaticData );

        //Policies!!!
        UObjType pRuleType = m_pRuleType;
        // Without a rule type no rules are created and false is returned; GetFromFireWALL ignores
        // this value.
        if ( pRuleType == null )
            return false;
        for ( TWARE_POLICY purl_entity = dbapiObj.Trf_GetFirstPolicyEntity();
              purl_entity != null;
              purl_entity = dbapiObj.Trf_GetNextPolicyEntity() )
        {
            // NewObject(false) is used for rules, unlike the other types, and only dynamic data is
            // set on them.
            pPolObj = pRuleType.NewObject( false );
            if ( pPolObj != null )
            {
                pPolObj.SetDynamicData( purl_entity );
                mDocument.MakeUniqueName( pPolObj, (int)pPolObj.GetCategory(), -2);
            }
        }

        return true;
    }

    // An add-modify flag of 1 or 2 marks an added or modified object
    public static void checkModify()
    {
        // Sets isAnyObjectModified at the first object whose flag is 1 or 2 and returns at once;
        // it never sets the flag back to false, which savePolicy and closeApplication do. It scans
        // the same groups in the same order as clearOPFlags and GetStaticData.
        UObject pPolObj = null;
        UObject pFirstObj = null;
        TWARE_DOMAIN pDomain = new TWARE_DOMAIN();
        int[] pos = new int[1];
        pos[0] = 0;
        UObjType  type = mDocument.FindType(91);
        if(type != null)
        {
            for ( pFirstObj = type.GetFirstObj(pos); pFirstObj != null; pFirstObj = type.GetNextObj(pos) )
            {
                // A device counts by its own flag or by the flag of any of its interfaces, which
                // are walked with their own cursor pos1.
                if( (pFirstObj.getAddModifyFlag() == 1) || (pFirstObj.getAddModifyFlag() == 2) )
                {
                    isAnyObjectModified = true;
                    return;
                }
                int[] pos1 = new int[1];
                pos1[0] = 0;
                for(  pPolObj = ((UOTrfDevice)pFirstObj).GetFirstObj(pos1);
                      pPolObj != null;
                      pPolObj = ((UOTrfDevice)pFirstObj).GetNextObj(pos1) )
                {
                    if( (pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2) )
                    {
                        isAnyObjectModified = true;
                        return;
                    }
                }
            }
        }

        // Each type scan resets the shared cursor to 0 so it starts at the first object.
        pos[0] = 0;
        type = mDocument.FindType(103);
        if(type != null)
        {
            for ( pFirstObj = type.GetFirstObj(pos); pFirstObj != null; pFirstObj = type.GetNextObj(pos) )
            {
                if( (pFirstObj.getAddModifyFlag() == 1) || (pFirstObj.getAddModifyFlag() == 2) )
                {
                    isAnyObjectModified = true;
                    return;
                }
            }
        }

        pos[0] = 0;
        type = mDocument.FindType(99);
        if(type != null)
        {
            for ( pFirstObj = type.GetFirstObj(pos); pFirstObj != null; pFirstObj = type.GetNextObj(pos) )
            {
                if( (pFirstObj.getAddModifyFlag() == 1) || (pFirstObj.getAddModifyFlag() == 2) )
                {
                    isAnyObjectModified = true;
                    return;
                }
                int[] pos1 = new int[1];
                pos1[0] = 0;
                for( UObject pObj = ((UOTrfSmartGroup)pFirstObj).GetFirstObj(pos1);
                     pObj != null;
                     pObj = ((UOTrfSmartGroup)pFirstObj).GetNextObj(pos1))
                {
                    if( (pObj.getAddModifyFlag() == 1) || (pObj.getAddModifyFlag() == 2) )
                    {
                        isAnyObjectModified = true;
                        return;
                    }
                }
            }
        }

        // Categories 26, 36/70, 23 and 22 count only visible objects; 23 and 22 are scanned twice,
        // first for non-containers and then for containers.
        for ( pPolObj = mDocument.GetFirstObj(26, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() &&
                 ((pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2)) )
            {
                isAnyObjectModified = true;
                return;
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(36, 70); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() &&
                 ((pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2)) )
            {
                isAnyObjectModified = true;
                return;
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(23, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() &&
                 ((pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2)) )
            {
                isAnyObjectModified = true;
                return;
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(23, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && pPolObj.IsContainer() &&
                 ((pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2)) )
            {
                isAnyObjectModified = true;
                return;
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(22, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() &&
                 ((pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2)) )
            {
                isAnyObjectModified = true;
                return;
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(22, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && pPolObj.IsContainer() &&
                 ((pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2)) )
            {
                isAnyObjectModified = true;
                return;
            }
        }
        // These two groups are checked without the visible and container tests.
        for ( pPolObj = mDocument.GetFirstObj(38, 71); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if( (pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2) )
            {
                isAnyObjectModified = true;
                return;
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(38, 72); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if( (pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2) )
            {
                isAnyObjectModified = true;
                return;
            }
        }

        pos[0] = 0;
        type = mDocument.FindType(61);
        if ( type != null )
        {
            // Classes are walked with the Alt cursor pair, and CleanUp runs after a full pass with
            // no flagged class.
            for ( pFirstObj = type.GetFirstObjAlt( pos ); pFirstObj != null; pFirstObj = type.GetNextObjAlt( pos ) )
            {
                if( (pFirstObj.getAddModifyFlag() == 1) || (pFirstObj.getAddModifyFlag() == 2) )
                {
                    isAnyObjectModified = true;
                    return;
                }
            }
            type.CleanUp();
        }

        UObjType pRuleType = m_pRuleType;
        if ( pRuleType == null )
            return;

        // Rules are walked with the type's own cursor through GetFirstObj and GetNextObj without a
        // position array.
        for ( pPolObj = pRuleType.GetFirstObj(); pPolObj != null; pPolObj = pRuleType.GetNextObj() )
        {
            if( (pPolObj.getAddModifyFlag() == 1) || (pPolObj.getAddModifyFlag() == 2) )
            {
                isAnyObjectModified = true;
                return;
            }
        }
    }

    /**
     * Resets every tracked object after a save: flag to 0, reserved string to the current name
     * (the class name for classes), and for devices, interfaces and smart groups the notify flag
     * to false, so the next checkModify and device-notification pass start clean.
     */
    void clearOPFlags()
    {
        UObject pPolObj = null;
        UObject pFirstObj = null;
        TWARE_DOMAIN pDomain = new TWARE_DOMAIN();
        int[] pos = new int[1];
        pos[0] = 0;

        UObjType  type = mDocument.FindType(91);
        if(type != null)
        {
            for ( pFirstObj = type.GetFirstObj(pos); pFirstObj != null; pFirstObj = type.GetNextObj(pos) )
            {
                // Devices, their interfaces and monitors are reset without the visible test used
                // for categories 26, 36, 23 and 22.
                pFirstObj.setAddModifyFlag( 0 );
                ((UOTrfDevice)pFirstObj).setNotifyDevices(false);
                pFirstObj.setReservedString(pFirstObj.GetName());

                int[] pos1 = new int[1];
                pos1[0] = 0;
                for(  pPolObj = ((UOTrfDevice)pFirstObj).GetFirstObj(pos1);
                      pPolObj != null;
                      pPolObj = ((UOTrfDevice)pFirstObj).GetNextObj(pos1) )
                {
                    pPolObj.setAddModifyFlag( 0 );
                    ((UOTrfInterface)pPolObj).setNotifyDevices(false);
                    pPolObj.setReservedString(pPolObj.GetName());
                }
            }
        }

        pos[0] = 0;
        type = mDocument.FindType(103);
        if(type != null)
        {
            for ( pFirstObj = type.GetFirstObj(pos); pFirstObj != null; pFirstObj = type.GetNextObj(pos) )
            {
                pFirstObj.setAddModifyFlag( 0 );
                pFirstObj.setReservedString(pFirstObj.GetName());
            }
        }

        pos[0] = 0;
        type = mDocument.FindType(99);
        if(type != null)
        {
            for ( pFirstObj = type.GetFirstObj(pos); pFirstObj != null; pFirstObj = type.GetNextObj(pos) )
            {
                pFirstObj.setAddModifyFlag( 0 );
                ((UOTrfSmartGroup)pFirstObj).setNotifyDevices(false);
                pFirstObj.setReservedString(pFirstObj.GetName());
                int[] pos1 = new int[1];
                pos1[0] = 0;
                for( UObject pObj = ((UOTrfSmartGroup)pFirstObj).GetFirstObj(pos1);
                     pObj != null;
                     pObj = ((UOTrfSmartGroup)pFirstObj).GetNextObj(pos1))
                {
                    pObj.setAddModifyFlag( 0 );
                    pObj.setReservedString(pObj.GetName());
                }
            }
        }

        for ( pPolObj = mDocument.GetFirstObj(26, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() )
            {
                pPolObj.setAddModifyFlag( 0 );
                pPolObj.setReservedString(pPolObj.GetName());
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(36, 70); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() )
            {
                pPolObj.setAddModifyFlag( 0 );
                pPolObj.setReservedString(pPolObj.GetName());
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(23, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() )
            {
                pPolObj.setAddModifyFlag( 0 );
                pPolObj.setReservedString(pPolObj.GetName());
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(23, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && pPolObj.IsContainer() )
            {
                pPolObj.setAddModifyFlag( 0 );
                pPolObj.setReservedString(pPolObj.GetName());
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(22, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() )
            {
                pPolObj.setAddModifyFlag( 0 );
                pPolObj.setReservedString(pPolObj.GetName());
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(22, -2); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && pPolObj.IsContainer() )
            {
                pPolObj.setAddModifyFlag( 0 );
                pPolObj.setReservedString(pPolObj.GetName());
            }
        }
        for ( pPolObj = mDocument.GetFirstObj(38, 71); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            pPolObj.setAddModifyFlag( 0 );
            pPolObj.setReservedString(pPolObj.GetName());
        }
        for ( pPolObj = mDocument.GetFirstObj(38, 72); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            pPolObj.setAddModifyFlag( 0 );
            pPolObj.setReservedString(pPolObj.GetName());
        }

        pos[0] = 0;
        type = mDocument.FindType(61);
        if ( type != null )
        {
            for ( pFirstObj = type.GetFirstObjAlt( pos ); pFirstObj != null; pFirstObj = type.GetNextObjAlt( pos ) )
            {
                pFirstObj.setAddModifyFlag( 0 );
                // Classes store their class name rather than GetName in the reserved string.
                pFirstObj.setReservedString( ((UOTrfClass)pFirstObj).GetClassName());
            }
            type.CleanUp();
        }

        UObjType pRuleType = m_pRuleType;
        if ( pRuleType == null )
            return;
        for ( pPolObj = pRuleType.GetFirstObj(); pPolObj != null; pPolObj = pRuleType.GetNextObj() )
        {
            pPolObj.setAddModifyFlag( 0 );
            pPolObj.setReservedString(pPolObj.GetName());
        }
    }

    /**
     * Writes flagged objects back to the store: changed devices and monitors add their m_Device to
     * a new domain along with the first policy server's name, address and capabilities, then
     * changed groups and category objects write their data, and classes are written or deleted by
     * whether a traffic object refers to them. Returns true in every path.
     */
    boolean GetStaticData( Uvoid pTrafStaticData )
    {
        UObject pPolObj = null;
        UObject pFirstObj = null;

        pFirstObj = mDocument.GetFirstObj( 34, -2 );
        if ( pFirstObj != null )
            pFirstObj.GetStaticData( pTrafStaticData );

        TWARE_DOMAIN pDomain = new TWARE_DOMAIN();
        int[] pos = new int[1];
        pos[0] = 0;
        UObjType pType = mDocument.FindType(91);
        if(pType != null)
        {
            for ( pFirstObj = pType.GetFirstObj(pos); pFirstObj != null; pFirstObj = pType.GetNextObj(pos) )
            {
                if(pFirstObj.getAddModifyFlag() != 0)
                {
                    // The device's data is gathered with a null argument first, since m_Device is
                    // read right after it and handed to the domain.
                    pFirstObj.GetStaticData( null );
                    pDomain.setNextDevice( ((UOTrfDevice)pFirstObj).m_Device );
                }
            }
        }

        //Push ready devices one more time!!!
        pos[0] = 0;
        pType = mDocument.FindType(103);
        if(pType != null)
        {
            for ( pFirstObj = pType.GetFirstObj(pos); pFirstObj != null; pFirstObj = pType.GetNextObj(pos) )
            {
                if( pFirstObj.getAddModifyFlag() != 0)
                {
                    pFirstObj.GetStaticData( null );
                    pDomain.setNextDevice( ((UOTrfMonitor)pFirstObj).m_Device );
                }
            }
        }

        pos[0] = 0;
        pType = mDocument.FindType(98);
        if(pType != null)
        {
            pFirstObj = pType.GetFirstObj(pos);
            if(pFirstObj != null)
            {
                pDomain.setPolicyServerName(pFirstObj.GetName());
                pDomain.setPolicyServerAddress(((UOTrfPolicyServer)pFirstObj).GetAddress());
                pDomain.setPolicyServerCapabilities(((UOTrfPolicyServer)pFirstObj).GetCaps());
            }
        }
        // The domain is stored even when no device changed, carrying only the policy server
        // fields.
        dbapiObj.Trf_SetNextDomainEntity( pDomain );

        pos[0] = 0;
        UObjType pTypeGroup = mDocument.FindType( 99 );
        if(pTypeGroup != null)
        {
            for ( pFirstObj = pTypeGroup.GetFirstObj(pos); pFirstObj != null; pFirstObj = pTypeGroup.GetNextObj(pos) )
            {
                if(pFirstObj.getAddModifyFlag() != 0)
                    pFirstObj.GetStaticData(null);
            }
        }

        for ( pPolObj = mDocument.GetFirstObj( 26, -2 ); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() && pPolObj.getAddModifyFlag() != 0 )
                pPolObj.GetStaticData( null );
        }
        for ( pPolObj = mDocument.GetFirstObj( 36, 70 ); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() && pPolObj.getAddModifyFlag() != 0 )
                pPolObj.GetStaticData( null );
        }
        for ( pPolObj = mDocument.GetFirstObj( 23, -2 ); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() && pPolObj.getAddModifyFlag() != 0 )
                pPolObj.GetStaticData( null );
        }
        for ( pPolObj = mDocument.GetFirstObj( 23, -2 ); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && pPolObj.IsContainer() && pPolObj.getAddModifyFlag() != 0 )
                pPolObj.GetStaticData( null );
        }
        for ( pPolObj = mDocument.GetFirstObj( 22, -2 ); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && !pPolObj.IsContainer() && pPolObj.getAddModifyFlag() != 0 )
                pPolObj.GetStaticData( null );
        }
        for ( pPolObj = mDocument.GetFirstObj( 22, -2 ); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if ( pPolObj.IsVisible() && pPolObj.IsContainer() && pPolObj.getAddModifyFlag() != 0 )
                pPolObj.GetStaticData( null );
        }
        for ( pPolObj = mDocument.GetFirstObj( 38, 71 ); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if(pPolObj.getAddModifyFlag() != 0)
                pPolObj.GetStaticData( null );
        }
        for ( pPolObj = mDocument.GetFirstObj( 38, 72 ); pPolObj != null; pPolObj = mDocument.GetNextObj() )
        {
            if(pPolObj.getAddModifyFlag() != 0)
                pPolObj.GetStaticData( null );
        }

        pos[0] = 0;
        UObjType pClassType = mDocument.FindType( 61 );
        if ( pClassType != null )
        {
            pFirstObj = pClassType.GetFirstObjAlt( pos );
            while ( pFirstObj != null )
            {
                // A class no traffic rule refers to is removed from the database
                UObjType pTrafType = mDocument.FindType( 41 );
                // nFound starts at 1, meaning unreferenced, and drops to 0 at the first traffic
                // object whose class ID matches; for class ID 7 and traffic classes 3 and 7 the
                // scan stops at the second with nFound 0, so the class is kept.
                int id = pFirstObj.getID();
                int nFound = 1;
                for ( int i = 0; i < pTrafType.GetCount(); i++ )
                {
                    UOTraf pTraf;
                    // The count bounds the walk: index 0 starts the type's cursor and every later
                    // index advances it.
                    if ( i == 0 )
                        pTraf = (UOTraf)pTrafType.GetFirstObj();
                    else
                        pTraf = (UOTraf)pTrafType.GetNextObj();
                    if ( pTraf.m_pClass != null && pTraf.m_pClass.getID() == id )
                    {
                        nFound = 0;
                        break;
                    }
                }

                if ( nFound != 0 )
                {
                    // A class with flag 1 has never been stored, so it is not deleted from the
                    // store.
                    if ( pFirstObj.getAddModifyFlag() != 1 )
                        mDocument.deleteDBAPIObject( 61, pFirstObj.getDBID() );
                }
                else
                {
                    if ( pFirstObj.getAddModifyFlag() != 0 )
                        pFirstObj.GetStaticData( null );
                }
                pFirstObj = pClassType.GetNextObjAlt( pos );
            }
            // Cleanup runs after the whole class pass, and the method returns true with or without
            // a class type.
            pClassType.CleanUp();
            return true;
        }
        return true;
    }

    /**
     * Visible category-22 objects give their dynamic data into the shared data, then each flagged
     * rule writes its own; false when no rule type exists.
     */
    boolean GetDynamicData( Uvoid pTrafStaticData )
    {
        for ( UObject pPolObj = mDocument.GetFirstObj( 22, -2 );
              pPolObj != null; pPolObj = mDocument.GetNextObj() )
            if(pPolObj.IsVisible())
                pPolObj.GetDynamicData( pTrafStaticData );

        UObjType pRuleType = m_pRuleType;
        if ( pRuleType == null )
            return false;
        for ( UObject pPolObj = pRuleType.GetFirstObj();
              pPolObj != null;
              pPolObj = pRuleType.GetNextObj() )
        {
            if ( pPolObj.getAddModifyFlag() != 0 )
                pPolObj.GetDynamicData( null );
        }

        return true;
    }

    /**
     * Order matters: validate, hide dialogs, send while the add-modify flags are still set
     * (GetStaticData and the notify methods read them), then clear the flags and dirty markers;
     * clearing first would send nothing.
     */
    public void savePolicy()
    {
        // When setLocation reports failure nothing is hidden, sent or cleared.
        if ( !m_policy.setLocation() )
            return;
        m_policy.hideAllDialogs();
        Send2FireWALL();
        clearOPFlags();
        isAnyObjectDeleted = false;
        isNativeServicesChanged = false;
        isAnyObjectModified = false;
        int[] pos = new int[1];
        pos[0] = 0;
        UObjType pPolType = mDocument.FindType(91);
        if(pPolType != null)
        {
            // The saved interface addresses and masks become the new originals
            for ( UObject pPolObj = pPolType.GetFirstObj(pos); pPolObj != null; pPolObj = pPolType.GetNextObj(pos) )
            {
                // The interface's original vectors are emptied and refilled in place, taking the
                // mask at the same index as each address, so the two current lists must be the
                // same length.
                int []pos1 = new int[1];
                pos1[0] = 0;
                for( UOTrfInterface pIface = (UOTrfInterface)((UOTrfDevice)pPolObj).GetFirstObj(pos1);
                     pIface != null;
                     pIface = (UOTrfInterface)((UOTrfDevice)pPolObj).GetNextObj(pos1))
                {
                    Vector orgAddress = pIface.GetOrgAddress();
                    Vector orgMask = pIface.GetOrgMask();
                    Vector address = pIface.GetAddress();
                    Vector mask = pIface.GetMask();
                    orgAddress.removeAllElements();
                    orgMask.removeAllElements();
                    for ( int i = 0; i < address.size(); i++ )
                    {
                        orgAddress.addElement( address.elementAt(i) );
                        orgMask.addElement( mask.elementAt(i) );
                    }
                }
            }
        }
    }

    /**
     * Sends the document to the store in two calls: the first returns a data block that the
     * objects fill and SetTrafficStaticData stores, and the second passes the local address, the
     * monitor list and the names of devices to notify. A wait cursor shows until the second call
     * returns.
     */
    void Send2FireWALL()
    {
        UObject pPolObj = null;

        getCursor();
        frame.setCursor( new Cursor(Cursor.WAIT_CURSOR ) );
        // A null result skips GetStaticData but is still passed to SetTrafficStaticData; dynamic
        // data is gathered only when that call succeeds and the data is non-null.
        Uvoid pStatic = mDocument.Send2TrafficEngine( true, "", null , null );
        if ( pStatic != null )
            GetStaticData( pStatic );
        boolean res = mDocument.SetTrafficStaticData( pStatic );
        if ( res && pStatic != null )
            GetDynamicData( pStatic );

        //One more time for alarms and audits!!!
        UObjType pPolType = mDocument.FindType(64);
        // The type-64 object takes the alarm, pager and email settings once the alarm panel has
        // updated its objects.
        if ( pPolType != null )
            pPolObj = pPolType.GetFirstObj();
        if ( pPolObj != null )
        {
            m_alarm.UpdateAuditObject();
            m_alarm.UpdatePagerObject();
            m_alarm.UpdateEmailObject();
            pPolObj.GetStaticData( pStatic );
            pPolObj.GetDynamicData( pStatic );
        }

        //Form TrafImpact params and list
        Vector params = new Vector();

        // localIp stays empty unless a policy server object exists, in which case it holds that
        // server's address.
        String localIp = "";
        int[] pos = new int[1];
        pos[0] = 0;

        UObjType pPolPServ = mDocument.FindType(98);
        if(pPolPServ != null)
        {
            pPolObj = pPolPServ.GetFirstObj(pos);
            if ( pPolObj != null )
            {
                localIp = ((UOTrfPolicyServer)pPolObj).GetAddress();
            }
        }

        pos[0] = 0;
        pPolType = mDocument.FindType(103);
        if(pPolType != null)
        {
            for ( pPolObj = pPolType.GetFirstObj(pos); pPolObj != null; pPolObj = pPolType.GetNextObj(pos) )
            {
                // Each monitor's address is converted to a number and boxed into params, in
                // monitor order.
                int ip = UTILS.ConvertIPAddrToLong(((UOTrfMonitor)pPolObj).GetAddress());
                params.addElement(new Integer(ip));
            }
        }

        Vector notifyDevices = new Vector();
        // The list starts from the policy panel's devices with duplicates dropped; the three
        // notify methods then add further devices, each checking contains before adding.
        for(int i = 0; i < m_policy.deviceVector.size(); i++)
        {
            UOTrfDevice pObj = (UOTrfDevice) m_policy.deviceVector.elementAt(i);
            if(!notifyDevices.contains(pObj))
                notifyDevices.addElement(pObj);
        }
        notifyDevicesForModifiedPolicies(notifyDevices);
        notifyDevicesForModifiedDevicesAndInterfaces(notifyDevices);
        notifyDevicesForModifiedSmartGroups(notifyDevices);

        Vector notifyDevices1 = new Vector();
        // Only names go to the store, in the order the devices were added.
        for(int i = 0; i < notifyDevices.size(); i++)
        {
            UObject pObj = (UObject)notifyDevices.elementAt(i);
            notifyDevices1.addElement(pObj.GetName());
            System.out.println("DBAPI Notification Device is " + pObj.GetName());
        }
        mDocument.Send2TrafficEngine( false, localIp, params, notifyDevices1 );

        // The cursor is restored only after the second send returns.
        frame.setCursor( java.awt.Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }



    /**
     * For each flagged rule, finds the devices its interfaces reach: all of them when its
     * parameters changed, otherwise only those added or removed since the original list, matched
     * by DBID. An interface maps to its owning device, a device to itself and a smart group to the
     * owners of its members; monitors add nothing. The original list is then reset.
     */
    void notifyDevicesForModifiedPolicies(Vector vector)
    {
        UObjType pPolType = m_pRuleType;
        UObject pPolObj = pPolType.GetFirstObj();
        int[] pos = new int[1];
        pos[0] = 0;

        for ( ; pPolObj != null; pPolObj = pPolType.GetNextObj() )
        {
            if(pPolObj.getAddModifyFlag() == 0)
                continue;

            // With original A(5), B(6) and current B(6), C(7), only the owners of C (added) and A
            // (removed) are notified, since B is in both lists.
            if( ((UOTraf)pPolObj).getParamModified() )
            {
                // Parameters changed: every device the rule touches is notified
                if(((UOTraf)pPolObj).m_IfaceList.GetSize() > 0)
                {
                    pos[0] = 0;
                    for ( UObject pIface = ((UOTraf)pPolObj).m_IfaceList.GetFirstObj(pos);
                          pIface != null;
                          pIface = ((UOTraf)pPolObj).m_IfaceList.GetNextObj(pos) )
                    {
                        if( pIface instanceof UOTrfInterface)
                        {
                            UOTrfDevice pDev = (UOTrfDevice)pIface.GetOwner();
                            if(!vector.contains(pDev))
                                vector.addElement(pDev);
                        }
                        else
                        if(!(pIface instanceof UOTrfMonitor))
                        {
                            if(pIface instanceof UOTrfDevice)
                            {
                                if(!vector.contains(pIface))
                                    vector.addElement(pIface);
                            }
                            else
                            if(pIface instanceof UOTrfSmartGroup)
                            {
                                // Java fills a new int array with zeros, so this cursor starts at
                                // the first member without being set.
                                int[] pos1 = new int[1];
                                for( UObject pObj = ((UOTrfSmartGroup)pIface).GetFirstObj(pos1);
                                     pObj != null;
                                     pObj = ((UOTrfSmartGroup)pIface).GetNextObj(pos1))
                                {
                                    UOTrfDevice pDev = (UOTrfDevice)pObj.GetOwner();
                                    if(!vector.contains(pDev))
                                        vector.addElement(pDev);
                                }
                            }
                        }
                    }
                }
                ( (UOTraf) pPolObj).setParamModified(false);
            }
            else
            {
                // Only interfaces added to the rule
                if(((UOTraf)pPolObj).m_IfaceList.GetSize() > 0)
                {
                    pos[0] = 0;
                    UObject pIface = ((UOTraf)pPolObj).m_IfaceList.GetFirstObj(pos);
                    while(pIface != null)
                    {
                        boolean res = false;
                        if(((UOTraf)pPolObj).m_OrgIfaceList.GetSize() > 0)
                        {
                            int[] pos1 = new int[1];
                            pos1[0] = 0;
                            for ( UObject pIface1 = ((UOTraf)pPolObj).m_OrgIfaceList.GetFirstObj(pos1);
                                  pIface1 != null;
                                  pIface1 = ((UOTraf)pPolObj).m_OrgIfaceList.GetNextObj(pos1) )
                            {
                                // Matching is by DBID, so two objects with the same DBID count as
                                // the same interface.
                                if(pIface1.getDBID() == pIface.getDBID())
                                {
                                    res = true;
                                    break;
                                }
                            }
                        }
                        if(res)
                        {
                            pIface = ((UOTraf)pPolObj).m_IfaceList.GetNextObj(pos);
                            continue;
                        }

                        if( pIface instanceof UOTrfInterface)
                        {
                            UOTrfDevice pDev = (UOTrfDevice)pIface.GetOwner();
                            if(!vector.contains(pDev))
                                vector.addElement(pDev);
                        }
                        else
                        if(!(pIface instanceof UOTrfMonitor))
                        {
                            if(pIface instanceof UOTrfDevice)
                            {
                                if(!vector.contains(pIface))
                                    vector.addElement(pIface);
                            }
                            else
                            if(pIface instanceof UOTrfSmartGroup)
                            {
                                int[] pos1 = new int[1];
                                for( UObject pObj = ((UOTrfSmartGroup)pIface).GetFirstObj(pos1);
                                     pObj != null;
                                     pObj = ((UOTrfSmartGroup)pIface).GetNextObj(pos1))
                                {
                                    UOTrfDevice pDev = (UOTrfDevice)pObj.GetOwner();
                                    if(!vector.contains(pDev))
                                        vector.addElement(pDev);
                                }
                            }
                        }
                        pIface = ((UOTraf)pPolObj).m_IfaceList.GetNextObj(pos);
                    }
                }
                // Interfaces removed from the rule
                if(((UOTraf)pPolObj).m_OrgIfaceList.GetSize() > 0)
                {
                    pos[0] = 0;
                    UObject pIface = ((UOTraf)pPolObj).m_OrgIfaceList.GetFirstObj(pos);

                    while(pIface != null)
                    {
                        boolean res = false;
                        if(((UOTraf)pPolObj).m_IfaceList.GetSize() > 0)
                        {
                            int[] pos1 = new int[1];
                            pos1[0] = 0;
                            for ( UObject pIface1 = ((UOTraf)pPolObj).m_IfaceList.GetFirstObj(pos1);
                                  pIface1 != null;
                                  pIface1 = ((UOTraf)pPolObj).m_IfaceList.GetNextObj(pos1) )
                            {
                                if(pIface1.getDBID() == pIface.getDBID())
                                {
                                    res = true;
                                    break;
                                }
                            }
                        }
                        if(res)
                        {
                            pIface = ((UOTraf)pPolObj).m_OrgIfaceList.GetNextObj(pos);
                            continue;
                        }

                        if( pIface instanceof UOTrfInterface)
                        {
                            UOTrfDevice pDev = (UOTrfDevice)pIface.GetOwner();
                            if(!vector.contains(pDev))
                                vector.addElement(pDev);
                        }
                        else
                        if(!(pIface instanceof UOTrfMonitor))
                        {
                            if(pIface instanceof UOTrfDevice)
                            {
                                if(!vector.contains(pIface))
                                    vector.addElement(pIface);
                            }
                            else
                            if(pIface instanceof UOTrfSmartGroup)
                            {
                                int[] pos1 = new int[1];
                                for( UObject pObj = ((UOTrfSmartGroup)pIface).GetFirstObj(pos1);
                                     pObj != null;
                                     pObj = ((UOTrfSmartGroup)pIface).GetNextObj(pos1))
                                {
                                    UOTrfDevice pDev = (UOTrfDevice)pObj.GetOwner();
                                    if(!vector.contains(pDev))
                                        vector.addElement(pDev);
                                }
                            }
                        }
                        pIface = ((UOTraf)pPolObj).m_OrgIfaceList.GetNextObj(pos);
                    }
                }
            }
            // The current interface list becomes the original one
            UContainer in1 = ((UOTraf)pPolObj).m_OrgIfaceList;
            in1.RemoveAll();
            UContainer in12 = ((UOTraf)pPolObj).m_IfaceList;
            for ( int i = 0; i < in12.GetSize(); i++ )
            {
                UObject pIface4;
                if ( i == 0 )
                    pIface4 = in12.GetFirstObj(0);
                else
                    pIface4 = in12.GetNextObj(i);
                in1.AddObject(pIface4);
            }
        }
    }

    /**
     * Adds each device whose flag is 1 or whose notify flag is set, and also each device with an
     * interface that has flag 1 or the notify flag; a flag of 2 alone does not add it.
     */
    void notifyDevicesForModifiedDevicesAndInterfaces(Vector vector)
    {
        int[] pos = new int[1];
        pos[0] = 0;
        UObjType pPolType = mDocument.FindType(91);
        if(pPolType != null)
        {
            UObject pPolObj = pPolType.GetFirstObj(pos);

            while(pPolObj != null)
            {
                if(pPolObj.getAddModifyFlag() == 1 ||
                   ((UOTrfDevice)pPolObj).getNotifyDevices() == true )
                    if(!vector.contains(pPolObj))
                        vector.addElement(pPolObj);
                int[] pos1 = new int[1];
                pos1[0] = 0;
                for( UObject pIface = ((UOTrfDevice)pPolObj).GetFirstObj(pos1); pIface != null; pIface = ((UOTrfDevice)pPolObj).GetNextObj(pos1))
                {
                    if(pIface.getAddModifyFlag() == 1 ||
                       ((UOTrfInterface)pIface).getNotifyDevices() == true)
                    {
                        if(!vector.contains(pPolObj))
                            vector.addElement(pPolObj);
                    }
                }
                pPolObj = pPolType.GetNextObj(pos);
            }
        }
        return;
    }

    /**
     * For each smart group with flag 1 or the notify flag, adds every device the group can match:
     * by address range when range use is on, by each vendor, capability and interface-type bit it
     * has set, and by its explicit members' owners.
     */
    void notifyDevicesForModifiedSmartGroups(Vector vector)
    {
        int[] pos = new int[1];
        pos[0] = 0;
        UObjType pPolType = mDocument.FindType(91);
        UObjType pGroupType = mDocument.FindType(99);
        if(pGroupType != null)
        {
            for ( UObject pPolObj = pGroupType.GetFirstObj(pos); pPolObj != null; pPolObj = pGroupType.GetNextObj(pos) )
            {
                if(pPolObj.getAddModifyFlag() != 1 &&
                   !((UOTrfSmartGroup)pPolObj).getNotifyDevices())
                    continue;

                UOTrfSmartGroup pGroup = (UOTrfSmartGroup)pPolObj;
                if(pGroup.GetUseRange() == 1)
                {
                    // Devices with an interface address inside the group's range
                    System.out.println("modified smart group is " + pPolObj.GetName());
                    // Both range ends are inclusive: an interface address V counts when start S
                    // and stop E, converted the same way, give S <= V <= E.
                    String startAddress = pGroup.GetAddress();
                    long sVal = ZUtils.ConvertIPAddrToLong(startAddress);
                    System.out.println("Start address " + ZUtils.ConvertIPAddrToLong(startAddress));
                    String stopAddress = pGroup.GetStopAddress();
                    long eVal = ZUtils.ConvertIPAddrToLong(stopAddress);
                    System.out.println("Stop address " + ZUtils.ConvertIPAddrToLong(stopAddress));

                    int[] pos1 = new int[1];
                    pos1[0] = 0;
                    for(  UObject pDev = pPolType.GetFirstObj(pos1); pDev != null; pDev = pPolType.GetNextObj(pos1))
                    {
                        int[] pos2 = new int[1];
                        pos2[0] = 0;
                        for(  UObject pIcp = ((UOTrfDevice)pDev).GetFirstObj(pos2); pIcp != null; pIcp = ((UOTrfDevice)pDev).GetNextObj(pos2))
                        {
                            Vector addrVector = ((UOTrfInterface)pIcp).GetAddress();
                            boolean found = false;
                            for(int i = 0; i < addrVector.size(); ++i)
                            {
                                long val = ZUtils.ConvertIPAddrToLong( (String)addrVector.elementAt(i) );
                                if(val >= sVal && val <= eVal)
                                {
                                    found = true;
                                    break;
                                }
                            }
                            if(found && !vector.contains(pDev))
                                vector.addElement(pDev);
                        }
                    }
                }

                // Each set vendor bit is passed as a vendor id; vendors 0x05 sets bits 1 and 4,
                // adding devices whose vendor id is 1 or 4.
                int vendors = pGroup.GetVendors();
                if((vendors & 1) > 0)
                    addMatchingVendorDevices(1, "", vector);
                if((vendors & 0x10) > 0)
                    addMatchingVendorDevices(16, "", vector);
                if((vendors & 2) > 0)
                    addMatchingVendorDevices(2, "", vector);
                if((vendors & 4) > 0)
                    addMatchingVendorDevices(4, "", vector);
                if((vendors & 0x20) > 0)
                    addMatchingVendorDevices(32, "", vector);
                if((vendors & 8) > 0)
                    addMatchingVendorDevices(8, "", vector);
                if((vendors & 0x40) > 0)
                {
                    // The other-vendor bit counts only with a non-empty vendor name, which then
                    // must match the device's by name.
                    String vendOther = pGroup.GetOtherVendor();
                    if(vendOther != null && vendOther.length() > 0)
                        addMatchingVendorDevices(64, vendOther, vector);
                }

                // QoS bits are tested against each device's QoS capabilities (class 1) and the
                // class bits below against its class capabilities (class 2).
                int qosCaps = pGroup.GetQosCaps();
                if((qosCaps & 4) > 0)
                    addMatchingCapDevices(4, vector, 1);
                if((qosCaps & 0x10) > 0)
                    addMatchingCapDevices(16, vector, 1);
                if((qosCaps & 8) > 0)
                    addMatchingCapDevices(8, vector, 1);

                int classCaps = pGroup.GetClassCaps();
                if((classCaps & 1) > 0)
                    addMatchingCapDevices(1, vector, 2);
                if((classCaps & 2) > 0)
                    addMatchingCapDevices(2, vector, 2);
                if((classCaps & 4) > 0)
                    addMatchingCapDevices(4, vector, 2);

                // Each bit value is compared whole against an interface's media value; intTypes
                // 0x21 adds devices with an interface whose media is 1 or 32.
                int intTypes = pGroup.GetInterfaceTypes();
                if((intTypes & 1) > 0)
                    addMatchingIntTypeDevices(1, vector);
                if((intTypes & 2) > 0)
                    addMatchingIntTypeDevices(2, vector);
                if((intTypes & 4) > 0)
                    addMatchingIntTypeDevices(4, vector);
                if((intTypes & 8) > 0)
                    addMatchingIntTypeDevices(8, vector);
                if((intTypes & 0x100000) > 0)
                    addMatchingIntTypeDevices(1048576, vector);
                if((intTypes & 0x10) > 0)
                    addMatchingIntTypeDevices(16, vector);
                if((intTypes & 0x20) > 0)
                    addMatchingIntTypeDevices(32, vector);
                if((intTypes & 0x80) > 0)
                    addMatchingIntTypeDevices(128, vector);
                if((intTypes & 0x40) > 0)
                    addMatchingIntTypeDevices(64, vector);
                if((intTypes & 0x400000) > 0)
                    addMatchingIntTypeDevices(4194304, vector);

                int[] pos1 = new int[1];
                pos1[0] = 0;
                // Members of the group add their owning devices.
                for( UObject pInt = pGroup.GetFirstObj(pos1); pInt != null; pInt = pGroup.GetNextObj(pos1))
                {
                    UOTrfDevice pDev = (UOTrfDevice)pInt.GetOwner();
                    if(!vector.contains(pDev))
                        vector.addElement(pDev);
                }
            }
        }
        return;
    }

    /**
     * Adds type-91 devices whose vendor id equals the given value; this is an equality test, not a
     * mask test.
     */
    void addMatchingVendorDevices( int bit, String vendOther, Vector vector )
    {
        int[] pos = new int[1];
        pos[0] = 0;
        UObjType pPolType = mDocument.FindType(91);

        if( pPolType != null )
        {
            for(UObject pDev = pPolType.GetFirstObj(pos); pDev != null; pDev = pPolType.GetNextObj(pos) )
            {
                int vendorId = ((UOTrfDevice)pDev).GetVendorId();
                if( bit == vendorId )
                {
                    // Vendor 64 is "other" and also has to match by name
                    if ( vendorId == 64 )
                    {
                        if ( ((UOTrfDevice)pDev).GetOtherVendorId().equalsIgnoreCase(vendOther) && !vector.contains(pDev))
                            vector.addElement(pDev);
                    }
                    else if(!vector.contains(pDev))
                        vector.addElement(pDev);
                }
            }
        }

        return;
    }

    /**
     * Adds type-91 devices whose chosen capability field shares a bit with the given value;
     * quality_class 1 picks QoS capabilities and any other value class capabilities. With bit 8
     * and capabilities 0x0C, 8 & 12 = 8 > 0, so the device is added.
     */
    void addMatchingCapDevices( int bit, Vector vector, int quality_class )
    {
        int[] pos = new int[1];
        pos[0] = 0;
        UObjType pPolType = mDocument.FindType(91);

        if( pPolType != null )
        {
            for(UObject pDev = pPolType.GetFirstObj(pos); pDev != null; pDev = pPolType.GetNextObj(pos) )
            {
                int fwSmartGroupcap = 0;
                if ( quality_class == 1 ) //Qos
                    fwSmartGroupcap = ((UOTrfDevice)pDev).GetQosCaps();
                else
                    fwSmartGroupcap = ((UOTrfDevice)pDev).GetClassCaps();
                if( (bit & fwSmartGroupcap) > 0 &&
                    !vector.contains(pDev) )
                    vector.addElement(pDev);
            }
        }

        return;
    }

    /**
     * Adds type-91 devices with at least one interface whose media equals intType; each device's
     * interface cursor starts at 0 from the new array.
     */
    void addMatchingIntTypeDevices( int intType, Vector vector )
    {
        int[]pos = new int[1];
        pos[0] = 0;
        UObjType pPolType = mDocument.FindType(91);
        if ( pPolType != null )
        {
            for( UObject pDev = pPolType.GetFirstObj(pos); pDev != null;
                 pDev = pPolType.GetNextObj(pos) )
            {
                int pos1[] = new int[1];
                for( UObject pIcp = ((UOTrfDevice)pDev).GetFirstObj(pos1); pIcp != null;
                     pIcp = ((UOTrfDevice)pDev).GetNextObj(pos1) )
                {
                    if( ((UOTrfInterface)pIcp).GetMedia() == intType && !vector.contains(pDev))
                        vector.addElement(pDev);
                }
            }
        }
        return;
    }


    void Breset_actionPerformed(ActionEvent e)
    {

    }

    /**
     * Delete is disabled on every enforcement-tab change; on tab 0 the rules are repopulated, the
     * filter cleared and then set to the tree's selected device, interface or smart group, if any.
     */
    static void enforceTabbedPanel_actionPerformed( ChangeEvent e )
    {
        int index = enforceTabbedPane.getSelectedIndex();
        if(delRuleButton != null)
            delRuleButton.setEnabled( false );
        if(delRuleMenuItem != null)
            delRuleMenuItem.setEnabled( false );

        // Events that arrive before initFrame has built both panels only disable Delete.
        if(nPanel == null || ePanel == null)
            return;

        if(index == 0)//Enforcement Panel
        {
            m_policy.populateRules();
            EnforceTreePanel.showFilteredRules(null);

            DefaultMutableTreeNode root = ePanel.getSelectedNode();

            if(root == null)
                return;

            Object userObject = root.getUserObject();

            if( userObject instanceof UOTrfDevice ||
                userObject instanceof UOTrfInterface||
                userObject instanceof UOTrfSmartGroup)
                EnforceTreePanel.showFilteredRules(userObject);
        }
        else
            if(index == 1)//Netentity Panel
            {
                EnforceTreePanel.showFilteredRules(null);
                nPanel.clear();
                m_policy.updateFilteredRules( filterButton );
            }
        return;
    }

    /**
     * Runs on every main-tab change: skips repeated indexes, disables rule and filter controls,
     * blocks leaving an invalid Alarms tab, hides rule dialogs off tab 0, turns the selected tab's
     * icon green and the rest red, and re-enables rule controls only on tab 0.
     */
    static void tabbedPanel_actionPerformed( ChangeEvent e)
    {
        int index = tabbedPane.getSelectedIndex();
        if(index == lastSelectedTabIndex)
            return;

        if(delRuleButton != null)
            delRuleButton.setEnabled( false );
        if(delRuleMenuItem != null)
            delRuleMenuItem.setEnabled( false );
        if(newRuleButton != null)
            newRuleButton.setEnabled( false );
        if(newRuleMenuItem != null)
            newRuleMenuItem.setEnabled( false );
        if(filterButton != null)
            filterButton.setEnabled( false );
        if(filterMenuItem != null)
            filterMenuItem.setEnabled( false );

        if( lastSelectedTabIndex == 1 )
        {
            // Reselecting tab 1 fires this handler again, but lastSelectedTabIndex is still 1, so
            // that nested call returns at the first test.
            if( m_alarm.validatePanel(true) == false )
            {
                tabbedPane.setSelectedIndex(lastSelectedTabIndex);
                return;
            }
        }

        if(index != 0)
        {
            m_policy.hideAllDialogs();
        }
        if( index == 0)
        {
            tabbedPane.setIconAt(0, greenIcon);
            tabbedPane.setIconAt(1, redIcon);
            // Tabs 2 and 3 exist only after addMonitorTabs, so their icons are set only when there
            // are four tabs.
            if(tabbedPane.getTabCount() == 4)
            {
                tabbedPane.setIconAt(2, redIcon);
                tabbedPane.setIconAt(3, redIcon);
            }

            if(newRuleButton != null)
                newRuleButton.setEnabled( true);
            if(newRuleMenuItem != null)
                newRuleMenuItem.setEnabled( true);
            if(filterButton != null)
                filterButton.setEnabled( true);
            if(filterMenuItem != null)
                filterMenuItem.setEnabled( true);

            // Delete is re-enabled only when the rules table has selected rows.
            if (m_policy.table.getSelectedRowCount() != 0)
            {
                if(delRuleButton != null)
                    delRuleButton.setEnabled( true );
                if(delRuleMenuItem != null)
                    delRuleMenuItem.setEnabled( true );
            }
        }else
        {
            if ( index == 1)
            {
                tabbedPane.setIconAt(0, redIcon);
                tabbedPane.setIconAt(1, greenIcon);
                if(tabbedPane.getTabCount() == 4)
                {
                    tabbedPane.setIconAt(2, redIcon);
                    tabbedPane.setIconAt(3, redIcon);
                }
            }
            else
            {
                if(index == 2)
                {
                    tabbedPane.setIconAt(0, redIcon);
                    tabbedPane.setIconAt(1, redIcon);
                    if(tabbedPane.getTabCount() == 4)
                    {
                        tabbedPane.setIconAt(2, greenIcon);
                        tabbedPane.setIconAt(3, redIcon);
                    }
                }
                else
                {
                    // Index 3 exists only with four tabs, so this branch sets all four icons
                    // without a count test.
                    if(index == 3)
                    {
                        tabbedPane.setIconAt(0, redIcon);
                        tabbedPane.setIconAt(1, redIcon);
                        tabbedPane.setIconAt(2, redIcon);
                        tabbedPane.setIconAt(3, greenIcon);
                    }
                }
            }
        }
        // Recorded last so the next event compares against, and validates, the tab being left.
        lastSelectedTabIndex = index;
    }


    /**
     * Looks the image up relative to this class; a missing resource prints a message to standard
     * error and returns null.
     */
    public Image getImage(String imagePath)
    {
        Image image = null;
        URL resource = getClass().getResource(imagePath);
        if(resource != null)
            image = Toolkit.getDefaultToolkit().getImage(resource);
        else
            System.err.println("Image loading problems for " + imagePath);
        return image;
    }

    /**
     * Returns false only when the user declines to save; on the standalone path it exits the
     * program instead of returning. Validation errors skip the save prompt, and on the host-shell
     * path return true after hiding the dialogs.
     */
    public boolean closeApplication()
    {
        if( m_policy.setLocation() == false )
        {
            // Message type 0 is JOptionPane.ERROR_MESSAGE.
            javax.swing.JOptionPane.showMessageDialog( frame, "There are some errors in the data. Your changes will not be saved.", "ZENworks for Networks", 0);

            m_policy.hideAllDialogs();
            if(isNovell)
            {
                return true;
            }
            else
                System.exit(0);
        }
        m_policy.hideAllDialogs();//If User chooses No to save these dialogs must be closed too!
        boolean bReturn = true;

        // checkModify may set isAnyObjectModified, which together with the other two flags decides
        // whether the prompt appears.
        checkModify();

        if( isAnyObjectDeleted || isNativeServicesChanged || isAnyObjectModified )
        {
            Object[] options = { "Yes", "No" };
            int option = javax.swing.JOptionPane.showOptionDialog(frame, "Traffic rules appear to be modified.\n Do you want to save changes?",
                "Policy Server Administrator", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

            // Yes is option index 0, equal to YES_OPTION; closing the dialog returns CLOSED_OPTION
            // (-1), which is handled like No and makes the method return false.
            if( option == JOptionPane.YES_OPTION )
            {
                savePolicy();
            }
            else
            {
                bReturn = false;
            }
        }

        // Logout happens after any save and before exit, on both paths.
        dbapiObj.Trf_Logout();

        if(isNovell == false)
        {
            System.exit(0);
        }
        else
        {
            // On the host-shell path the window stays loaded, so the dirty flags are cleared for
            // the next close.
            isAnyObjectDeleted = false;
            isNativeServicesChanged = false;
            isAnyObjectModified = false;
        }

        return bReturn;
    }

}
