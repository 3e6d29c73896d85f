package dorlerex;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Chooses the output columns and their order. The left list holds the working columns that are
 * not included and the right list the included ones, in output order. globals.includeColumns
 * always holds the included columns' indices into workingColumns, in the right list's order, so
 * the frame reads it once OK is pressed.
 */
public class ColumnSelectionPanel extends javax.swing.JPanel {
    Globals globals = Globals.getInstance();

    public ColumnSelectionPanel() {
        initComponents();
    }

    private void initComponents() {

        availableLabel = new javax.swing.JLabel();
        availableScrollPane = new javax.swing.JScrollPane();
        availableList = new javax.swing.JList<>();
        moveButtonsPanel = new javax.swing.JPanel();
        includeButton = new javax.swing.JButton();
        excludeButton = new javax.swing.JButton();
        includedPanel = new javax.swing.JPanel();
        includedLabel = new javax.swing.JLabel();
        includedScrollPane = new javax.swing.JScrollPane();
        includedList = new javax.swing.JList<>();
        orderButtonsPanel = new javax.swing.JPanel();
        upButton = new javax.swing.JButton();
        downButton = new javax.swing.JButton();

        setLayout(new java.awt.GridLayout(1, 3, 10, 10));

        availableLabel.setText("Available Columns");
        availableScrollPane.setColumnHeaderView(availableLabel);
        availableScrollPane.setPreferredSize(new java.awt.Dimension(160, 220));
        availableScrollPane.setViewportView(availableList);
        add(availableScrollPane);

        includeButton.setText("Include >>");
        includeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                includeButtonActionPerformed(evt);
            }
        });
        moveButtonsPanel.add(includeButton);

        excludeButton.setText("<< Remove");
        excludeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                excludeButtonActionPerformed(evt);
            }
        });
        moveButtonsPanel.add(excludeButton);
        add(moveButtonsPanel);

        includedPanel.setLayout(new java.awt.BorderLayout());
        includedLabel.setText("Included Columns");
        includedScrollPane.setColumnHeaderView(includedLabel);
        includedScrollPane.setViewportView(includedList);
        includedPanel.add(includedScrollPane, java.awt.BorderLayout.CENTER);

        upButton.setText("Up");
        upButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveIncluded(-1);
            }
        });
        orderButtonsPanel.add(upButton);

        downButton.setText("Down");
        downButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveIncluded(1);
            }
        });
        orderButtonsPanel.add(downButton);
        includedPanel.add(orderButtonsPanel, java.awt.BorderLayout.SOUTH);
        add(includedPanel);
    }

    private void includeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // the chosen available column goes to the end of the included list
        if(availableList.getSelectedIndex()>=0){
            globals.includeColumns.add(globals.workingColumns.indexOf(availableList.getSelectedValue()));
            showIncludedList(globals.includeColumns.size()-1);
            updateAvailableList();
        }
    }

    private void excludeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // the chosen included column goes back to the available list
        int index = includedList.getSelectedIndex();
        if(index>=0){
            globals.includeColumns.remove(index);
            showIncludedList(-1);
            updateAvailableList();
        }
    }

    /**
     * Swaps the chosen included column with its neighbour, one place up (-1) or down (1), and
     * keeps it chosen so that it can be moved again.
     */
    private void moveIncluded(int step){
        int index = includedList.getSelectedIndex();
        if(index>=0 && index+step>=0 && index+step<globals.includeColumns.size()){
            Collections.swap(globals.includeColumns, index, index+step);
            showIncludedList(index+step);
        }
    }

    /**
     * Starts the included list from the current output columns, in their order.
     */
    public void updateIncludedList(){
        globals.includeColumns = new ArrayList<>();
        for(Column column : globals.outputColumns){
            globals.includeColumns.add(globals.workingColumns.indexOf(column));
        }
        showIncludedList(-1);
    }

    /**
     * Lists the working columns that are not included, in their order.
     */
    public void updateAvailableList(){
        ArrayList<Column> available = new ArrayList<>();
        for(int col=0;col<globals.workingColumns.size();col++){
            if(!globals.includeColumns.contains(col)){
                available.add(globals.workingColumns.get(col));
            }
        }
        availableList.setListData(available.toArray(new Column[0]));
    }

    /**
     * Shows globals.includeColumns in the included list, with the item at selected chosen.
     */
    private void showIncludedList(int selected){
        ArrayList<Column> included = new ArrayList<>();
        for(int col : globals.includeColumns){
            included.add(globals.workingColumns.get(col));
        }
        includedList.setListData(included.toArray(new Column[0]));
        includedList.setSelectedIndex(selected);
    }

    private javax.swing.JLabel availableLabel;
    private javax.swing.JScrollPane availableScrollPane;
    private javax.swing.JList<Column> availableList;
    private javax.swing.JPanel moveButtonsPanel;
    private javax.swing.JButton includeButton;
    private javax.swing.JButton excludeButton;
    private javax.swing.JPanel includedPanel;
    private javax.swing.JLabel includedLabel;
    private javax.swing.JScrollPane includedScrollPane;
    private javax.swing.JList<Column> includedList;
    private javax.swing.JPanel orderButtonsPanel;
    private javax.swing.JButton upButton;
    private javax.swing.JButton downButton;
}
