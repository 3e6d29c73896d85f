/*
 * Lays out two labelled text fields in a grid of label and field pairs, and hands their text out
 * through the getters; the panel keeps no other state and does no checking, so an empty name or
 * value reaches the caller as an empty string.
 */
package dorlerex;

/**
 * Asks for the name of a new column and the value that every row gets in it.
 */
public class AddColumnPanel extends javax.swing.JPanel {

    public AddColumnPanel() {
        initComponents();
    }

    private void initComponents() {

        columnNameLabel = new javax.swing.JLabel();
        columnNameTextField = new javax.swing.JTextField();
        defaultValueLabel = new javax.swing.JLabel();
        defaultValueTextField = new javax.swing.JTextField();

        // Zero rows with two columns lets the grid add a row per label and field pair, so each
        // label sits left of its field.
        setLayout(new java.awt.GridLayout(0, 2, 5, 5));

        columnNameLabel.setText("Column name");
        add(columnNameLabel);
        add(columnNameTextField);

        defaultValueLabel.setText("Default value");
        add(defaultValueLabel);
        add(defaultValueTextField);
    }

    /**
     * The text is returned exactly as typed, untrimmed, and is empty when nothing was entered.
     */
    public String getColumnName(){
        return columnNameTextField.getText();
    }

    public String getDefaultValue(){
        return defaultValueTextField.getText();
    }

    private javax.swing.JLabel columnNameLabel;
    private javax.swing.JTextField columnNameTextField;
    private javax.swing.JLabel defaultValueLabel;
    private javax.swing.JTextField defaultValueTextField;
}
