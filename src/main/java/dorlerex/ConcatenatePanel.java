package dorlerex;

/**
 * Asks for the two columns to join, first and second, and the name of the column that holds the
 * result.
 */
public class ConcatenatePanel extends javax.swing.JPanel {
    Globals globals = Globals.getInstance();

    public ConcatenatePanel() {
        initComponents();
    }

    private void initComponents() {

        firstLabel = new javax.swing.JLabel();
        firstComboBox = new javax.swing.JComboBox<>();
        secondLabel = new javax.swing.JLabel();
        secondComboBox = new javax.swing.JComboBox<>();
        columnNameLabel = new javax.swing.JLabel();
        columnNameTextField = new javax.swing.JTextField();

        setLayout(new java.awt.GridLayout(0, 2, 5, 5));

        firstLabel.setText("First column");
        add(firstLabel);
        add(firstComboBox);

        secondLabel.setText("Second column");
        add(secondLabel);
        add(secondComboBox);

        columnNameLabel.setText("New column name");
        add(columnNameLabel);
        add(columnNameTextField);
    }

    /**
     * Lists the working columns, in order, in both boxes with none chosen.
     */
    public void updateComboBoxes(){
        firstComboBox.setModel(globals.workingColumnsModel());
        secondComboBox.setModel(globals.workingColumnsModel());
    }

    /**
     * The first column's index in workingColumns, or -1 when none is chosen.
     */
    public int getSelection1(){
        return firstComboBox.getSelectedIndex();
    }

    /**
     * The second column's index in workingColumns, or -1 when none is chosen.
     */
    public int getSelection2(){
        return secondComboBox.getSelectedIndex();
    }

    public String getColumnName(){
        return columnNameTextField.getText();
    }

    private javax.swing.JLabel firstLabel;
    private javax.swing.JComboBox<Column> firstComboBox;
    private javax.swing.JLabel secondLabel;
    private javax.swing.JComboBox<Column> secondComboBox;
    private javax.swing.JLabel columnNameLabel;
    private javax.swing.JTextField columnNameTextField;
}
