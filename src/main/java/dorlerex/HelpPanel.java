package dorlerex;

/**
 * Shows the HTML text of the About and General Help dialogs in a scrolled view of a fixed size,
 * so that a long text still leaves the dialog and its OK button on the screen.
 */
public class HelpPanel extends javax.swing.JPanel {

    public HelpPanel() {
        initComponents();
    }

    private void initComponents() {

        helpScrollPane = new javax.swing.JScrollPane();
        helpLabel = new javax.swing.JLabel();

        setLayout(new java.awt.BorderLayout());
        helpScrollPane.setPreferredSize(new java.awt.Dimension(520, 400));
        // scrolls by a line of text rather than by a pixel
        helpScrollPane.getVerticalScrollBar().setUnitIncrement(16);
        helpScrollPane.setViewportView(helpLabel);
        add(helpScrollPane, java.awt.BorderLayout.CENTER);
    }

    public void setText(String text){
        helpLabel.setText(text);
    }

    private javax.swing.JScrollPane helpScrollPane;
    private javax.swing.JLabel helpLabel;
}
