package dorlerex;

/**
 * Asks for the column to rename and its new name.
 */
public class ColumnNameChangePanel extends javax.swing.JPanel {
    Globals globals = Globals.getInstance();

    public ColumnNameChangePanel() {
        initComponents();
    }

    private void initComponents() {

        columnLabel = new javax.swing.JLabel();
        columnComboBox = new javax.swing.JComboBox<>();
        newNameLabel = new javax.swing.JLabel();
        newNameTextField = new javax.swing.JTextField();

        setLayout(new java.awt.GridLayout(0, 2, 5, 5));

        columnLabel.setText("Column to rename");
        add(columnLabel);
        add(columnComboBox);

        newNameLabel.setText("New name");
        add(newNameLabel);
        add(newNameTextField);
    }

    /**
     * Lists the working columns, in order, with none chosen.
     */
    public void updateComboBoxes(){
        columnComboBox.setModel(globals.workingColumnsModel());
    }

    /**
     * The chosen column's index in workingColumns, or -1 when none is chosen.
     */
    public int getColumn(){
        return columnComboBox.getSelectedIndex();
    }

    public String getNewName(){
        return newNameTextField.getText();
    }

    private javax.swing.JLabel columnLabel;
    private javax.swing.JComboBox<Column> columnComboBox;
    private javax.swing.JLabel newNameLabel;
    private javax.swing.JTextField newNameTextField;
}
