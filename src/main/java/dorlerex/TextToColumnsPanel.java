package dorlerex;

/**
 * Asks for the column to divide, the deliminator, how many columns to make and the prefix of
 * their names.
 */
public class TextToColumnsPanel extends javax.swing.JPanel {
    Globals globals = Globals.getInstance();

    public TextToColumnsPanel() {
        initComponents();
    }

    private void initComponents() {

        columnLabel = new javax.swing.JLabel();
        columnComboBox = new javax.swing.JComboBox<>();
        deliminatorLabel = new javax.swing.JLabel();
        deliminatorTextField = new javax.swing.JTextField();
        numberLabel = new javax.swing.JLabel();
        numberTextField = new javax.swing.JTextField();
        prefixLabel = new javax.swing.JLabel();
        prefixTextField = new javax.swing.JTextField();

        setLayout(new java.awt.GridLayout(0, 2, 5, 5));

        columnLabel.setText("Column");
        add(columnLabel);
        add(columnComboBox);

        deliminatorLabel.setText("Deliminator");
        add(deliminatorLabel);
        add(deliminatorTextField);

        numberLabel.setText("Number of columns");
        add(numberLabel);
        add(numberTextField);

        prefixLabel.setText("Prefix of column names");
        add(prefixLabel);
        add(prefixTextField);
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

    public String getDeliminator(){
        return deliminatorTextField.getText();
    }

    /**
     * The number typed in, or 0 when the field holds no whole number.
     */
    public int getNumber(){
        try {
            return Integer.parseInt(numberTextField.getText().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public String getPrefix(){
        return prefixTextField.getText();
    }

    private javax.swing.JLabel columnLabel;
    private javax.swing.JComboBox<Column> columnComboBox;
    private javax.swing.JLabel deliminatorLabel;
    private javax.swing.JTextField deliminatorTextField;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JTextField numberTextField;
    private javax.swing.JLabel prefixLabel;
    private javax.swing.JTextField prefixTextField;
}
