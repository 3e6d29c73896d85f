package dorlerex;

/**
 * Asks for the top priority column, the optional second priority column, and the name of the
 * new column.
 */
public class AddColumnByAssignPriorityPanel extends javax.swing.JPanel {
    Globals globals = Globals.getInstance();

    public AddColumnByAssignPriorityPanel() {
        initComponents();
    }

    private void initComponents() {

        topPriorityLabel = new javax.swing.JLabel();
        topPriorityComboBox = new javax.swing.JComboBox<>();
        secondPriorityLabel = new javax.swing.JLabel();
        secondPriorityComboBox = new javax.swing.JComboBox<>();
        columnNameLabel = new javax.swing.JLabel();
        columnNameTextField = new javax.swing.JTextField();

        setLayout(new java.awt.GridLayout(0, 2, 5, 5));

        topPriorityLabel.setText("Top priority column");
        add(topPriorityLabel);
        add(topPriorityComboBox);

        secondPriorityLabel.setText("Second priority column");
        add(secondPriorityLabel);
        add(secondPriorityComboBox);

        columnNameLabel.setText("New column name");
        add(columnNameLabel);
        add(columnNameTextField);
    }

    /**
     * Lists the working columns, in order, in both boxes with none chosen.
     */
    public void updateComboBoxes(){
        topPriorityComboBox.setModel(globals.workingColumnsModel());
        secondPriorityComboBox.setModel(globals.workingColumnsModel());
    }

    /**
     * The top priority column's index in workingColumns, or -1 when none is chosen.
     */
    public int getTopPriorityColumn(){
        return topPriorityComboBox.getSelectedIndex();
    }

    /**
     * The second priority column's index in workingColumns, or -1 when none is chosen.
     */
    public int getSecondPriorityColumn(){
        return secondPriorityComboBox.getSelectedIndex();
    }

    public String getColumnName(){
        return columnNameTextField.getText();
    }

    private javax.swing.JLabel topPriorityLabel;
    private javax.swing.JComboBox<Column> topPriorityComboBox;
    private javax.swing.JLabel secondPriorityLabel;
    private javax.swing.JComboBox<Column> secondPriorityComboBox;
    private javax.swing.JLabel columnNameLabel;
    private javax.swing.JTextField columnNameTextField;
}
