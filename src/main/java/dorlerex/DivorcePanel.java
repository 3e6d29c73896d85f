package dorlerex;

/**
 * Asks for the two columns by which each line is split in two.
 */
public class DivorcePanel extends javax.swing.JPanel {
    Globals globals = Globals.getInstance();

    public DivorcePanel() {
        initComponents();
    }

    private void initComponents() {

        firstLabel = new javax.swing.JLabel();
        firstComboBox = new javax.swing.JComboBox<>();
        secondLabel = new javax.swing.JLabel();
        secondComboBox = new javax.swing.JComboBox<>();

        setLayout(new java.awt.GridLayout(0, 2, 5, 5));

        firstLabel.setText("First column");
        add(firstLabel);
        add(firstComboBox);

        secondLabel.setText("Second column");
        add(secondLabel);
        add(secondComboBox);
    }

    /**
     * Lists the working columns, in order, in both boxes with none chosen.
     */
    public void updateColumnsComboBoxes(){
        firstComboBox.setModel(globals.workingColumnsModel());
        secondComboBox.setModel(globals.workingColumnsModel());
    }

    /**
     * The first column's index in workingColumns, or -1 when none is chosen.
     */
    public int getFirstColumn(){
        return firstComboBox.getSelectedIndex();
    }

    /**
     * The second column's index in workingColumns, or -1 when none is chosen.
     */
    public int getSecondColumn(){
        return secondComboBox.getSelectedIndex();
    }

    private javax.swing.JLabel firstLabel;
    private javax.swing.JComboBox<Column> firstComboBox;
    private javax.swing.JLabel secondLabel;
    private javax.swing.JComboBox<Column> secondComboBox;
}
