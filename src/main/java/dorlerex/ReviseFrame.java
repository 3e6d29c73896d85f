package dorlerex;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Main window. The left table shows globals.workingColumns and workingLines, and the right table
 * shows the chosen output columns. Every menu action edits the shared Globals lists and then
 * redraws from them. The rule kept throughout is that each working line has one cell per working
 * column, in the same order, and a column's number is its index in workingColumns.
 */
public class ReviseFrame extends javax.swing.JFrame {
    Globals globals = Globals.getInstance();
    
    DivorcePanel divorcePanel;
    ConcatenatePanel concatenatePanel;
    ColumnSelectionPanel columnSelectionPanel;
    AddColumnPanel addColumnPanel;
    AddColumnByAssignPriorityPanel addColumnByAssignPriorityPanel;
    ColumnNameChangePanel columnNameChangePanel;
    TextToColumnsPanel textToColumnsPanel;
    
    HelpPanel helpPanel;
    
    
    /**
     * Creates new form ReviseFrame
     */
    public ReviseFrame() {
        initComponents();
        
        divorcePanel = new DivorcePanel();
        concatenatePanel = new ConcatenatePanel();
        columnSelectionPanel = new ColumnSelectionPanel();
        addColumnPanel = new AddColumnPanel();
        addColumnByAssignPriorityPanel = new AddColumnByAssignPriorityPanel();
        columnNameChangePanel = new ColumnNameChangePanel();
        textToColumnsPanel = new TextToColumnsPanel();
        helpPanel = new HelpPanel();
        
        // These lists must exist before the refresh calls below, which read their sizes. Starting
        // them empty replaces the placeholder rows set in initComponents with two empty tables.
        globals.workingColumns = new ArrayList<>();
        globals.workingLines = new ArrayList<>();
        globals.outputColumns = new ArrayList<>();
        
        refreshSourceTable();
        refreshOutputTable();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        sourceTable = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        outputTable = new javax.swing.JTable();
        workingDataTableLabel = new javax.swing.JLabel();
        outputDataTableLabel = new javax.swing.JLabel();
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        fileOpenMenuItem = new javax.swing.JMenuItem();
        fileSaveMenuItem = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        fileExportMenuItem = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        fileExitMenuItem = new javax.swing.JMenuItem();
        columnMenu = new javax.swing.JMenu();
        columnsRenameMenuItem = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        functionAddColumnNoDataMenuItem = new javax.swing.JMenuItem();
        functionAddColumnDataMenuItem = new javax.swing.JMenuItem();
        functionMenu = new javax.swing.JMenu();
        functionAddConcatenateMenuItem = new javax.swing.JMenuItem();
        functionAddByAssignPriorityMenuItem = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JPopupMenu.Separator();
        functionSplitItemsMenuItem = new javax.swing.JMenuItem();
        functionsTextToColumnsMenuItem = new javax.swing.JMenuItem();
        outputMenu = new javax.swing.JMenu();
        outputIncludeMenuItem = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        helpAboutMenuItem = new javax.swing.JMenuItem();
        helpHelpMenuItem = new javax.swing.JMenuItem();

        // Closing the window ends the program, just as the Exit item does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setSize(new java.awt.Dimension(800, 600));

        sourceTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // With auto resize off, columns keep their width and the table scrolls sideways instead of
        // squeezing many columns into the viewport.
        sourceTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        sourceTable.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        jScrollPane1.setViewportView(sourceTable);

        outputTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Same as the working table: columns keep their width and the view scrolls sideways.
        outputTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jScrollPane2.setViewportView(outputTable);

        workingDataTableLabel.setText("Working Data Table");

        outputDataTableLabel.setText("Output Data Table");

        fileMenu.setText("File");

        fileOpenMenuItem.setText("Open File");
        fileOpenMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileOpenMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(fileOpenMenuItem);

        fileSaveMenuItem.setText("Save File");
        fileSaveMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileSaveMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(fileSaveMenuItem);
        fileMenu.add(jSeparator2);

        fileExportMenuItem.setText("Export");
        fileExportMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileExportMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(fileExportMenuItem);
        fileMenu.add(jSeparator1);

        fileExitMenuItem.setText("Exit");
        fileExitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileExitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(fileExitMenuItem);

        menuBar.add(fileMenu);

        columnMenu.setText("Columns");

        columnsRenameMenuItem.setText("Rename Column");
        columnsRenameMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                columnsRenameMenuItemActionPerformed(evt);
            }
        });
        columnMenu.add(columnsRenameMenuItem);
        columnMenu.add(jSeparator3);

        functionAddColumnNoDataMenuItem.setText("Add Column without data");
        functionAddColumnNoDataMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionAddColumnNoDataMenuItemActionPerformed(evt);
            }
        });
        columnMenu.add(functionAddColumnNoDataMenuItem);

        functionAddColumnDataMenuItem.setText("Add Column with data");
        functionAddColumnDataMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionAddColumnDataMenuItemActionPerformed(evt);
            }
        });
        columnMenu.add(functionAddColumnDataMenuItem);

        menuBar.add(columnMenu);

        functionMenu.setText("Functions");

        functionAddConcatenateMenuItem.setText("Concatenate Columns");
        functionAddConcatenateMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionAddConcatenateMenuItemActionPerformed(evt);
            }
        });
        functionMenu.add(functionAddConcatenateMenuItem);

        functionAddByAssignPriorityMenuItem.setText("Assignment Priority Columns");
        functionAddByAssignPriorityMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionAddByAssignPriorityMenuItemActionPerformed(evt);
            }
        });
        functionMenu.add(functionAddByAssignPriorityMenuItem);
        functionMenu.add(jSeparator4);

        functionSplitItemsMenuItem.setText("Split line by two columns");
        functionSplitItemsMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionSplitItemsMenuItemActionPerformed(evt);
            }
        });
        functionMenu.add(functionSplitItemsMenuItem);

        functionsTextToColumnsMenuItem.setText("Text to Columns");
        functionsTextToColumnsMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionsTextToColumnsMenuItemActionPerformed(evt);
            }
        });
        functionMenu.add(functionsTextToColumnsMenuItem);

        menuBar.add(functionMenu);

        outputMenu.setText("Output");

        outputIncludeMenuItem.setText("Include Columns");
        outputIncludeMenuItem.setActionCommand("Output Columns");
        outputIncludeMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputIncludeMenuItemActionPerformed(evt);
            }
        });
        outputMenu.add(outputIncludeMenuItem);

        menuBar.add(outputMenu);

        helpMenu.setText("Help");

        helpAboutMenuItem.setText("About");
        helpAboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpAboutMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(helpAboutMenuItem);

        helpHelpMenuItem.setText("General Help");
        helpHelpMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpHelpMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(helpHelpMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 415, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(workingDataTableLabel))
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(outputDataTableLabel)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 417, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(workingDataTableLabel)
                    .addComponent(outputDataTableLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 549, Short.MAX_VALUE)
                    .addComponent(jScrollPane1))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack() sizes the frame from the layout's preferred sizes, so the final size comes from
        // the layout rather than from the setSize call above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void fileExitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileExitMenuItemActionPerformed
        System.exit(0);
    }//GEN-LAST:event_fileExitMenuItemActionPerformed

    private void fileOpenMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileOpenMenuItemActionPerformed
        // creates an empty list
        globals.workingLines = new ArrayList<>();
        // output columns chosen for an earlier file do not carry over to this one
        globals.outputColumns = new ArrayList<>();
        // opens the file to be read from
        TextFileReader infile = new TextFileReader();
        // Line 0 is the header and alone defines the columns; every later line becomes one data
        // row.
        int lineno = 0;
        // cycles through the file getting lines until no more lines are available
        while(infile.hasNext()){
            // gets the next line in the file
            String line = infile.nextLine();
            if(lineno == 0){
                // defines columns with the contents of the first line
                defineColumns(line);
            }
            else {
                // populates the data in the table
                globals.workingLines.add(populateData(line));
            }
            lineno++;
        }
        // closes the file
        infile.close();
        // populates the page with all the data
        refreshSourceTable();
        refreshOutputTable();
    }//GEN-LAST:event_fileOpenMenuItemActionPerformed

    private void outputIncludeMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_outputIncludeMenuItemActionPerformed
        columnSelectionPanel.updateIncludedList();
        columnSelectionPanel.updateAvailableList();
        if(JOptionPane.showConfirmDialog(null, columnSelectionPanel, "Columns to include in output file", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION){
            // creates new output columns
            globals.outputColumns = new ArrayList<>();
            // adds column definitions to be included
            for(int col=0;col<globals.includeColumns.size();col++){
                // includeColumns holds indices into workingColumns, in the order chosen in the
                // panel. The same Column objects are shared, so a later rename shows in both
                // tables.
                globals.outputColumns.add(globals.workingColumns.get(globals.includeColumns.get(col)));
            }
        }
        // This runs on Cancel too, so the output rows are rebuilt from the current working lines
        // either way.
        refreshOutputTable();
    }//GEN-LAST:event_outputIncludeMenuItemActionPerformed

    private void functionAddConcatenateMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_functionAddConcatenateMenuItemActionPerformed
        concatenatePanel.updateComboBoxes();
        if(JOptionPane.showConfirmDialog(null, concatenatePanel, "Concatenate Columns", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION){
            // Both selections must be real indices and the name non-empty; otherwise nothing is
            // changed.
            if(concatenatePanel.getSelection1()>=0 && concatenatePanel.getSelection2()>=0 && concatenatePanel.getColumnName().length()>0){
                // adds new column to the definitions
                Column newColumn = new Column(
                        concatenatePanel.getColumnName(),
                        "", 
                        DataType.Concatenation, 
                        globals.workingColumns.get(concatenatePanel.getSelection1()).getName() + " + " + globals.workingColumns.get(concatenatePanel.getSelection2()).getName(), 
                        globals.workingColumns.size()
                );
                // The new column takes index size(), and each line gains its cell at the end,
                // which keeps cells aligned with column numbers.
                globals.workingColumns.add(newColumn);
                // concatenates the two columns with a space in between the two
                for(int line=0;line<globals.workingLines.size();line++){
                    // Cells are joined with one space, so "ab" and "cd" give "ab cd". An empty
                    // second cell still adds the space, giving "ab ".
                    String str = globals.workingLines.get(line).get(concatenatePanel.getSelection1()).toString() + " " + globals.workingLines.get(line).get(concatenatePanel.getSelection2()).toString();
                    // adds concatenation to the new cell
                    globals.workingLines.get(line).add(str);
                }
                // updates the page
                refreshSourceTable();
            }
            else{
                JOptionPane.showMessageDialog(null, "You must select two columns and assign a resulting column name to concatenate two columns.");
            }
        }
    }//GEN-LAST:event_functionAddConcatenateMenuItemActionPerformed

    /**
     * Splits each row that has values in two chosen columns into one row per value. With columns A
     * and B, a row (x, A=1, B=2) becomes (x, 1, "") and (x, "", 2). Rows are built fresh in
     * outputLines and then replace the contents of workingLines; the output table is redrawn last,
     * which rebuilds outputLines from the new working lines.
     */
    private void functionSplitItemsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_functionSplitItemsMenuItemActionPerformed
        // creates temporary integers to define what column to look at
        int firstItem = -1;
        int secondItem = -1;
        // updates the combo boxes on the panel
        divorcePanel.updateColumnsComboBoxes();
        // opens the panel asking for column parameters
        if(JOptionPane.showConfirmDialog(null, divorcePanel, "Split data by columns", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION){
            // Cancel leaves both values at -1, which the check below treats as no selection.
            firstItem = divorcePanel.getFirstColumn();
            secondItem = divorcePanel.getSecondColumn();
        }
        // nothing to split without two selected columns
        if(firstItem < 0 || secondItem < 0){
            return;
        }
        // creates an empty list of lines
        globals.outputLines = new ArrayList<>();
        // cycle through the working lines RECORDS!
        for(int line=0;line<globals.workingLines.size();line++){
            // only performs this if the two columns have values
            if(globals.workingLines.get(line).get(firstItem) != null && globals.workingLines.get(line).get(secondItem) != null){
                // When the values differ, line1 keeps the first column and blanks the second, and
                // line2 keeps the second and blanks the first.
                if(!globals.workingLines.get(line).get(firstItem).equals(globals.workingLines.get(line).get(secondItem))){
                    // creates to new lines in order to differentiate the columns
                    ArrayList<String> line1 = new ArrayList<>();
                    ArrayList<String> line2 = new ArrayList<>();
                    // adds all data to the new cells, if the data is in the column of interest, it adds nothing
                    for(int col=0;col<globals.workingLines.get(line).size();col++){
                        if(col != firstItem){
                            line2.add(globals.workingLines.get(line).get(col).toString());
                        }
                        else {
                            line2.add("");
                        }
                        if(col != secondItem){
                            line1.add(globals.workingLines.get(line).get(col).toString());
                        }
                        else {
                            line1.add("");
                        }
                    }
                    // adds each line within the record to the output line
                    if(line1.get(firstItem).trim().length()>0 || line1.get(secondItem).trim().length()>0){
                            globals.outputLines.add(line1);
                    }
                    if(line2.get(firstItem).trim().length()>0 || line2.get(secondItem).trim().length()>0){
                            globals.outputLines.add(line2);
                    }
                }
                else {
                    // Equal values give a single row with the second column blanked, so duplicates
                    // are not split into two rows.
                    ArrayList<String> line1 = new ArrayList<>();
                    // adds all data to the new cells, if the data is in the column of interest, it adds nothing
                    for(int col=0;col<globals.workingLines.get(line).size();col++){
                        if(col != secondItem){
                            line1.add(globals.workingLines.get(line).get(col).toString());
                        }
                        else {
                            line1.add("");
                        }
                    }
                    // adds each line within the record to the output line
                    globals.outputLines.add(line1);
                }
            }
            else{
                // A row with a null in either key column passes through unsplit, as the same list
                // object.
                globals.outputLines.add(globals.workingLines.get(line));
            }
        }
        // clears out the working lines
        globals.workingLines.clear();
        // resets the working lines with the output lines
        for(int l=0;l<globals.outputLines.size();l++){
            globals.workingLines.add(globals.outputLines.get(l));
        }
        // updates the source and output tables
        refreshSourceTable();
        refreshOutputTable();
    }//GEN-LAST:event_functionSplitItemsMenuItemActionPerformed

    /**
     * Writes the header and every working row, with a comma between cells and no quoting. Only the
     * first workingColumns.size() cells of each line are written.
     */
    private void fileSaveMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileSaveMenuItemActionPerformed
        // writes all the internal data to a file
        TextFileWriter outfile = new TextFileWriter();
        // puts together a text string with all the source column names
        String str = "";
        for(int col=0;col<globals.workingColumns.size();col++){
            if(col>0){
                str = str + ",";
            }
            str = str + globals.workingColumns.get(col).getName();
        }
        // The header goes first so that Open File reads it back as the column names.
        outfile.writeln(str);
        // works through each line of the source data 
        for(int line=0;line<globals.workingLines.size();line++){
            str = "";
            // writes each string segment on each cell separated by commas
            for(int col=0;col<globals.workingColumns.size();col++){
                if(col>0){
                    str = str + ",";
                }
                str = str + globals.workingLines.get(line).get(col);
            }
            // writes out the line to the file
            outfile.writeln(str);
        }
        // closes the output file
        outfile.close();
    }//GEN-LAST:event_fileSaveMenuItemActionPerformed

    /**
     * The new column is appended at index size(), and every existing line gets the default value
     * as its new last cell. Cancel changes nothing, and the redraw below runs regardless.
     */
    private void functionAddColumnDataMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_functionAddColumnDataMenuItemActionPerformed
        if(JOptionPane.showConfirmDialog(null, addColumnPanel, "Add column with default value", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION){
            // pulls name of the column and its default content
            String columnName = addColumnPanel.getColumnName();
            String defaultValue = addColumnPanel.getDefaultValue();
            // adds new column to the defintions
            Column newColumn = new Column(columnName, "", DataType.Input, columnName, globals.workingColumns.size());
            globals.workingColumns.add(newColumn);
            // assigns the default value to all the records
            for(int line=0;line<globals.workingLines.size();line++){
                globals.workingLines.get(line).add(defaultValue);
            }
        }
        // updates the source pane
        refreshSourceTable();
    }//GEN-LAST:event_functionAddColumnDataMenuItemActionPerformed

    private void functionAddColumnNoDataMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_functionAddColumnNoDataMenuItemActionPerformed
        // Opens a dialog box to get the string
        String str = JOptionPane.showInputDialog("Name of column");
        // Null means the dialog was cancelled. An empty name is refused too, so no column is added
        // in either case.
        if(str != null && str.length() > 0){
        // adds new column to the defintions
            Column newColumn = new Column(str, "", DataType.Input, str, globals.workingColumns.size());
            globals.workingColumns.add(newColumn);
            // assigns an empty string to each record
            for(int line=0;line<globals.workingLines.size();line++){
                globals.workingLines.get(line).add("");
            }
        }
        // updates the cource table
        refreshSourceTable();
    }//GEN-LAST:event_functionAddColumnNoDataMenuItemActionPerformed

    /**
     * Builds a column that takes the top-priority cell and falls back to the second column when
     * that cell is blank. A top cell of "" or "  " with a second cell of "B7" gives "B7", and a
     * top cell of "A1" gives "A1". If both are blank, the cell holds the second column's value.
     */
    private void functionAddByAssignPriorityMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_functionAddByAssignPriorityMenuItemActionPerformed
        // updates the combo boxes on the panel
        addColumnByAssignPriorityPanel.updateComboBoxes();
        // creates temporary integer variables for the columns to reference
        int priority = -1; // primary column
        int second = -1; // secondary column
        if(JOptionPane.showConfirmDialog(null, addColumnByAssignPriorityPanel, "Add column by priority", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION){
            if(addColumnByAssignPriorityPanel.getTopPriorityColumn()>=0){
                // assigns variables to panel parameters
                priority = addColumnByAssignPriorityPanel.getTopPriorityColumn();
                // The second column is optional; leaving it at -1 turns off the fallback.
                if(addColumnByAssignPriorityPanel.getSecondPriorityColumn()>=0){
                    second = addColumnByAssignPriorityPanel.getSecondPriorityColumn();
                }
                // defines a name of the column
                String columnName = addColumnByAssignPriorityPanel.getColumnName();
                // assigns a column number to be added just after the current last column
                int col = globals.workingColumns.size();
                // adds a new column
                Column newColumn = new Column(columnName, "", DataType.Assignment, globals.workingColumns.get(priority) + (second >= 0 ? ", " + globals.workingColumns.get(second) : ""), col);
                // col is the index the new cell takes in every line once it is appended below,
                // matching this column's number.
                globals.workingColumns.add(newColumn);
                // new cycles through all the lines
                for(int line=0;line<globals.workingLines.size();line++){
                    // adds the data of the primary column to the extra cell that was just created
                    globals.workingLines.get(line).add(globals.workingLines.get(line).get(priority));
                    // if the cell is empty and the second column exists, places the data of the second column there
                    if(globals.workingLines.get(line).get(col).toString().trim().length()==0 && second >= 0){
                        // Blank means empty after trim, so a whitespace-only top cell also falls
                        // back. With no second column chosen, the top value stays as copied.
                        globals.workingLines.get(line).set(col, globals.workingLines.get(line).get(second));
                    }
                }
            }
            else {
                JOptionPane.showMessageDialog(null, "You must select a priority column.");
            }
        }
        // updates the source table
        refreshSourceTable();
    }//GEN-LAST:event_functionAddByAssignPriorityMenuItemActionPerformed

    /**
     * Only the column's name changes; cell data and column numbers stay as they are.
     */
    private void columnsRenameMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_columnsRenameMenuItemActionPerformed
        // updcates the columns combo box on the panel
        columnNameChangePanel.updateComboBoxes();
        if(JOptionPane.showConfirmDialog(null, columnNameChangePanel, "Change column name", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION){
            if(columnNameChangePanel.getColumn()>=0){
                if(columnNameChangePanel.getNewName().length()>0){
                    // retrieves column definition and resets its name
                    globals.workingColumns.get(columnNameChangePanel.getColumn()).setName(columnNameChangePanel.getNewName());
                }
                else{
                    JOptionPane.showMessageDialog(null,"You must provide a new name for the column.");
                }
            }
            else {
                JOptionPane.showMessageDialog(null, "You must select a column to change.");
            }
        }
        // updates the cource and output tables
        refreshSourceTable();
        // outputColumns holds the same Column objects as workingColumns, so the new name shows in
        // the output table as well.
        refreshOutputTable();
    }//GEN-LAST:event_columnsRenameMenuItemActionPerformed

    private void functionsTextToColumnsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_functionsTextToColumnsMenuItemActionPerformed
        // updates the combo boxes on the panel
        textToColumnsPanel.updateComboBoxes();
        // opens a panel to get parameters dealing with tokenizing columns
        if(JOptionPane.showConfirmDialog(null, textToColumnsPanel, "Generate columns from text", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION){
            // ensures a column is being selected
            if(textToColumnsPanel.getColumn()>=0){
                // ensures at least one column is to be made
                if(textToColumnsPanel.getNumber()>0){
                    // ensures there is a prefix for the new columns
                    if(textToColumnsPanel.getPrefix().length()>0){
                        // The checks above guarantee a selected column, a positive count and a
                        // non-empty prefix before anything is changed.
                        String prefix = textToColumnsPanel.getPrefix();
                        int number = textToColumnsPanel.getNumber();
                        int column = textToColumnsPanel.getColumn();
                        // generates the new columns
                        for(int col=1;col<=number;col++){
                            // All new columns are appended before any cell, and both loops run in
                            // the same order, so token col lands under prefix_col.
                            Column newColumn = new Column(prefix+"_"+col, "", DataType.Assignment, globals.workingColumns.get(column).getName()+"Text", globals.workingColumns.size());
                            globals.workingColumns.add(newColumn);
                        }
                        // computes the contents of the new columns
                        for(int line=0;line<globals.workingLines.size();line++){
                            // StringTokenizer treats every character of the delimiter string as a
                            // separator and skips empty tokens. So "a;;b" with ";" gives "a" and
                            // "b", with no empty middle cell.
                            StringTokenizer tokenizer = new StringTokenizer(globals.workingLines.get(line).get(column).toString(), textToColumnsPanel.getDeliminator());
                            // Exactly number cells are appended to every line, which keeps cells
                            // aligned with columns. With number 3, "a;b" gives "a", "b", "", and
                            // "a;b;c;d" gives "a", "b", "c", with "d" dropped.
                            for(int col=0;col<number;col++){
                                if(tokenizer.hasMoreTokens()){
                                    globals.workingLines.get(line).add(tokenizer.nextToken());
                                }
                                else {
                                    // this creates an empty space for the contents for the excess columns requested
                                    globals.workingLines.get(line).add("");
                                }
                            }
                        }
                    }
                    else {
                        JOptionPane.showMessageDialog(null, "You must provide a prefix for the columns you want to generate.");
                    }
                }
                else {
                    JOptionPane.showMessageDialog(null, "You must specify the number of columns you want to generate.");
                }
            }
            else {
                JOptionPane.showMessageDialog(null, "You must select a column.");
            }
        }
        // updates the source table
        refreshSourceTable();
    }//GEN-LAST:event_functionsTextToColumnsMenuItemActionPerformed

    private void helpAboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpAboutMenuItemActionPerformed
        helpPanel.setText("<html>This program was writen by:<br>Jane Q. Sample<br><br>It is available for free at <a href=\"csvtools.example\">csvtools.example</a></html>");
        JOptionPane.showConfirmDialog(null, helpPanel, "About the program", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE);
    }//GEN-LAST:event_helpAboutMenuItemActionPerformed

    private void helpHelpMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpHelpMenuItemActionPerformed
        helpPanel.setText(
                "<html>\n" +
                "\t<b>Purpose:</b>\n" +
                "\tThe goal of this program is to allow users to retrieve <br>\n" + 
                "\tthe contents of CSV files, manipulate its columns, and <br>\n" + 
                "\tperform some basic functions to generate columns and <br>\n" + 
                "\tpopulate thier data.<br>\n" + 
                "\t<br>\t\n" + 
                "\tThe program was written in Java using the NetBeans <br>\n" + 
                "\tenvironment and a .jar file was produced.  On a Windows<br>\n" + 
                "\tOperating system, the program should be able to run with<br>\n" + 
                "\tby double clicking on the DorleRex.jar file.<br>\n" + 
                "\t<br>\n" +
                "\tThe current vertions allows the user to:<br>\n" +
                "\t<ol>\n" +
                "\t\t<li>Load a CSV file</li>\n" +
                "\t\t<li>Save a CSV file</li>\n" +
                "               <li>Export data to a CSV file</li>\n" + 
                "\t\t<li>Rename a column</li>\n" +
                "\t\t<li>Add a column with empty cells</li>\n" +
                "\t\t<li>Add a column with cells being assigned a default<br>\n" + 
                "\t\t\tvalue</li>\n" +
                "\t\t<li>Concatenate Columns</li>\n" +
                "\t\t<li>Assign Columns by priority selection</li>\n" +
                "\t\t<li>Split a record by selecting two columns which the<br>\n" + 
                "\t\t\tdata is to be seperated</li>\n" +
                "\t\t<li>Create a number of columns by tokenizing the<br>\n" + 
                "\t\t\tcontents of a column</li>\n" +
                "\t\t<li>Arranging the Output Table</li>\n" +
                "\t</ol>\n" +
                "\t\n" + 
                "\t<b>Load a CSV file</b><br>\n" + 
                "\t<i>File-&gt;Open File</i> Allows the user to open a comma<br>\n" + 
                "\tseperated value file where the first line of the file is<br>\n" + 
                "\tthe columns in which the data is stored.<br>\n" + 
                "\t<br>\n" + 
                "\t<b>Save a CSV file</b><br>\n" + 
                "\t<i>File-&gt;Save File</i> Allows the user to save a comma<br>\n" + 
                "\tseperated value file with the the data shown in the working<br>\n" + 
                "\tTable.\n" +
                "\t<br>\n" + 
                "       <b>Export data to a CSV file</b><br>\n" +
                "\t<i>File-&gt;Save File</i> Allows the user to save a comma<br>\n" + 
                "\tseperated value file with the the data shown in the Output<br>\n" + 
                "\tTable.  There is more on setting up the contents of Output<br>\n" + 
                "\tTable below.<br>\n" + 
                "\t<br>\n" + 
                "\t<b>Rename a column</b><br>\n" + 
                "\t<i>Columns-&gt;Rename Column</i> A dialog box will appear<br>\n" + 
                "\trequesting the user to select an existing column to be edited.<br>\n" + 
                "\tThere is a text box for the user to fill in the name of the<br>\n" + 
                "\tdesired new name.  The user must provide a desired new column<br>\n" + 
                "\tname or this operation will not work.<br>\n" + 
                "\t<br>\n" + 
                "\t<b>Add a column with empty cells</b><br>\n" + 
                "\t<i>Columns-&gt;Add Column without data</i> A dialog box will<br>\n" + 
                "\tappear requesting the user to provide a name for the new column.<br>\n" + 
                "\t<br>\n" + 
                "\t<b>Add a column with cells being assigned a default value</b><br>\n" + 
                "\t<i>Columns-&gt;Add Column with data</i> A dialog box will appear<br>\n" + 
                "\trequesting the user to provide a column name and the default<br>\n" + 
                "\tvalue for every reccord in that column.<br>\n" + 
                "\t<br>\n" + 
                "\t<b>Concatenate Columns</b><br>\n" + 
                "\t<i>Functions-&gt;Concatenate Columns</i> A dialog box will appear<br>\n" + 
                "\trequesting the user to select two columns to be concatenated.  The<br>\n" + 
                "\tuser will have to specify the column name where the concatenated<br>\n" + 
                "\tdata is to be stored.  The concatenation operation works by using<br>\n" + 
                "\tthe data of the first column followed by the data of the second<br>\n" + 
                "\tcolumn.  This operation is performed on every record.<br>\n" + 
                "\t<br>\n" + 
                "\t<b>Assign Columns by priority selection</b><br>\n" + 
                "\t<i>Functions-&gt;Assign Priority Columns</i> A dialog box will<br>\n" + 
                "\tappear requesting the user to select two columns, the first being<br>\n" + 
                "\tthe column of highest priority and the second of lower priority. <br>\n" + 
                "\tThere is a text box for the user to provide a name of the new <br>\n" + 
                "\tcolumn where the data is to be stored.  The operation will check<br>\n" + 
                "\tto see if there is any data in the first column, if there is it<br>\n" + 
                "\twill insert that data into the new column.  Otherwise it will <br>\n" + 
                "\tplace the data that is \tin the second priority column in to the<br>\n" + 
                "\tnew column. <br>\n" + 
                "\t<br>\n" + 
                "\t<b>Split line by two columns</b><br>\n" + 
                "\t<i>Functions-&gt;Split line by two columns</i> A dialog box will<br>\n" + 
                "\tappear asking the user to select two columns by which the line<br>\n" + 
                "\tis to be split.  This operation will create a new line with all<br>\n" + 
                "\tthe data of the record except the data of the first column will<br>\n" + 
                "\tbe blank.  The original record will have the value of the second<br>\n" + 
                "\tcolumn changed to a blank.<br>\n" + 
                "\t<br>\n" + 
                "\t<b>Create a number of columns by tokenizing the contents of a column</b><br>\n" + 
                "\t<i>Functions-&gt;Text to Columns</i> A dialog box will appear<br>\n" + 
                "\tasking the user to select a columns from with the data is going to<br>\n" + 
                "\tbe extracted, provide a deliminator by which the data is to be<br>\n" + 
                "\tseperated, the number of columns to be created, and a prefix for the<br>\n" + 
                "\tname of each column.  All these items must be filled out for the <br>\n" + 
                "\toperation to perform properly.  The operation will divide the contents<br>\n" + 
                "\tof each record in the selected column wherever the deliminator appears,<br>\n" + 
                "\tplacing each piece of data in a subsequent column until there are no<br>\n" + 
                "\tcolumns.  If there is not enough data for all the columns the<br>\n" + 
                "\tremaining columns are left blank.<br>\n" + 
                "\t<br>\n" + 
                "\t<b>Arranging the Output Table</b><br>\n" + 
                "\t<i>Output-&gt;Include Columns</i> A dialog box will appear<br>\n" +
                "\tallowing the user to select which columns to include in the<br>\n" + 
                "\tOutput Table.  The items in the Output Table can be arranged<br>\n" + 
                "\tby using the buttons below the text box containing the<br>\n" + 
                "\tcontents of the Output Table.<br>\n" + 
                "</html>"
        );
        // DEFAULT_OPTION with PLAIN_MESSAGE shows a single OK button and no icon; the result is
        // not used.
        JOptionPane.showConfirmDialog(null, helpPanel, "How to use this program", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE);
    }//GEN-LAST:event_helpHelpMenuItemActionPerformed

    /**
     * Export writes outputLines, which refreshOutputTable rebuilds from the working lines. The
     * rows therefore match the output table as last redrawn; Split redraws it after replacing the
     * working lines.
     * Cells are joined with commas and written as is, without quoting.
     */
    private void fileExportMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileExportMenuItemActionPerformed
        // writes all the output data to a file
        TextFileWriter outfile = new TextFileWriter();
        // puts together a text string with all the output column names
        String str = "";
        for(int col=0;col<globals.outputColumns.size();col++){
            if(col>0){
                str = str + ",";
            }
            str = str + globals.outputColumns.get(col).getName();
        }
        outfile.writeln(str);
        // works through each line of the output data 
        for(int line=0;line<globals.outputLines.size();line++){
            str = "";
            // writes each string segment on each cell separated by commas
            for(int col=0;col<globals.outputColumns.size();col++){
                if(col>0){
                    str = str + ",";
                }
                str = str + globals.outputLines.get(line).get(col);
            }
            // writes out the line to the file
            outfile.writeln(str);
        }
        // closes the output file
        outfile.close();
    }//GEN-LAST:event_fileExportMenuItemActionPerformed

    /**
     * Rebuilds the left table's model from scratch on each call. Every line must hold at least as
     * many cells as there are working columns. Headers come from each Column's toString, while the
     * output table uses getName.
     */
    private void refreshSourceTable(){
        // gets dimension for the array
        int l = globals.workingLines.size();
        int c = globals.workingColumns.size();
        // creates an array with all of the line data
        String[][] sourceLines = new String[l][c];
        for(int line=0;line<l;line++){
            for(int col=0;col<c;col++){
                sourceLines[line][col] = globals.workingLines.get(line).get(col).toString();
            }
        }
        // creates an array with the column names
        String[] sourceColumns = new String[c];
        for(int col=0;col<c;col++){
            sourceColumns[col] = globals.workingColumns.get(col).toString();
        }
        // creates a new default table model to be loaded into the souce table
        DefaultTableModel sourceTableModel = new DefaultTableModel(sourceLines, sourceColumns);
        // Cells edited in the table live only in this model, which holds its own copy of the
        // arrays. Replacing the model discards those edits, because the Globals lists remain the
        // data of record.
        sourceTable.setModel(sourceTableModel);
    }
    
    /**
     * outputLines is a derived view, rebuilt from workingLines on every call. It holds one row per
     * working line, with only the output columns, in their chosen order. Output columns with
     * numbers 3 and 0 turn the working row (a, b, c, d) into (d, a).
     */
    private void refreshOutputTable(){
        // creates a list of output lines to populate, will be rebuilt in this operation
        globals.outputLines = new ArrayList<>();
        // set dimensions of the array to be used for populating the output table
        int l = globals.workingLines.size();
        int c = globals.outputColumns.size();
        // define column titles
        String[] outputColumns = new String[c];
        for(int col=0;col<c;col++){
            outputColumns[col] = globals.outputColumns.get(col).getName();
        }
        // create 2D array
        String[][] outputLines = new String[l][c];
        // populate 2D array
        for(int line=0;line<l;line++){
            // creates output lines for processing
            ArrayList<String> lineData = new ArrayList<>();
            for(int col=0;col<c;col++){
                // getColumnNumber is used as the cell index in the working line, so it must match
                // the column's position in workingColumns.
                int columnNumber = globals.outputColumns.get(col).getColumnNumber();
                outputLines[line][col] = globals.workingLines.get(line).get(columnNumber).toString();
                lineData.add(outputLines[line][col]);
            }
            globals.outputLines.add(lineData);
        }
        // creates table model
        DefaultTableModel outputTableModel = new DefaultTableModel(outputLines, outputColumns);
        // sets the output table model
        outputTable.setModel(outputTableModel);
    }
    
    /**
     * Splits the header line at every comma, without interpreting quotes or trimming spaces. Each
     * name becomes one Column of DataType.Raw, added as the same object to both sourceColumns and
     * workingColumns.
     */
    private void defineColumns(String line){
        // contains columns that are not changed
        globals.sourceColumns = new ArrayList<>();
        // contains columns to be changed and adjusted
        globals.workingColumns = new ArrayList<>();
        // col counts the names and becomes each Column's number, matching its index in both lists.
        int col=0;
        // copy of the line string to be parsed for the column strings
        String str = line;
        while(str.length()>0){
            // drops the comma in front of each name after the first, so ",b" gives "", "b"
            if(col>0 && str.charAt(0) == ','){
                str = str.substring(1);
            }
            String columnName;
            // cycles through the string searching for the names of the column
            if(str.contains(",")){
                columnName = str.substring(0,str.indexOf(","));
                // The comma stays at the front of the remainder so the next pass strips it. This
                // way "a,,c" gives "a", "", "c", and "a," gives "a", "".
                str = str.substring(str.indexOf(","));
            }
            else{
                columnName = str;
                str = "";
            }
            // creates a new column
            Column newColumn = new Column(columnName, "", DataType.Raw, "", col);
            // adds the new column to the both column groups
            globals.sourceColumns.add(newColumn);
            globals.workingColumns.add(newColumn);
            col++;
        }
    }
    
    /**
     * Splits a data line the same way as the header and returns one String per field.
     */
    private ArrayList<String> populateData(String line){
        // contains the items of the line
        ArrayList<String> lineData = new ArrayList<>();
        // copy of the line string to be parsed for the items
        String str = line;
        // a leading comma means the first item is empty
        if(str.length()>0 && str.charAt(0) == ','){
            // The loop strips one comma before each field, so a leading comma would otherwise be
            // consumed with no field for it. Here ",x" gives "", "x", and ",,x" gives "", "", "x".
            lineData.add("");
        }
        while(str.length()>0){
            // drops commas that come before any other character
            if(str.charAt(0) == ','){
                str = str.substring(1);
            }
            String item;
            // cycles through the string searching for the items
            if(str.contains(",")){
                item = str.substring(0,str.indexOf(","));
                str = str.substring(str.indexOf(","));
            }
            else{
                item = str;
                str = "";
            }
            // adds new item to the string list
            lineData.add(item);
        }
        // a line with fewer items than the header, or a blank line, gets empty cells for the rest
        while(lineData.size() < globals.workingColumns.size()){
            lineData.add("");
        }
        return lineData;
    }
    
    /**
     * Prints each working column with its index to standard output.
     */
    private void printColumns(){
        for(int i=0;i<globals.workingColumns.size();i++){
            System.out.println(i+")\t"+globals.workingColumns.get(i).toString());
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Picks Nimbus when it is installed; if no entry matches, the default look and feel
            // stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Failures here are only logged, and startup continues with the default look and feel.
            java.util.logging.Logger.getLogger(ReviseFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(ReviseFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(ReviseFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(ReviseFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is created on the event dispatch thread, as Swing requires for its
            // components.
            public void run() {
                new ReviseFrame().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenu columnMenu;
    private javax.swing.JMenuItem columnsRenameMenuItem;
    private javax.swing.JMenuItem fileExitMenuItem;
    private javax.swing.JMenuItem fileExportMenuItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenuItem fileOpenMenuItem;
    private javax.swing.JMenuItem fileSaveMenuItem;
    private javax.swing.JMenuItem functionAddByAssignPriorityMenuItem;
    private javax.swing.JMenuItem functionAddColumnDataMenuItem;
    private javax.swing.JMenuItem functionAddColumnNoDataMenuItem;
    private javax.swing.JMenuItem functionAddConcatenateMenuItem;
    private javax.swing.JMenu functionMenu;
    private javax.swing.JMenuItem functionSplitItemsMenuItem;
    private javax.swing.JMenuItem functionsTextToColumnsMenuItem;
    private javax.swing.JMenuItem helpAboutMenuItem;
    private javax.swing.JMenuItem helpHelpMenuItem;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JPopupMenu.Separator jSeparator4;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JLabel outputDataTableLabel;
    private javax.swing.JMenuItem outputIncludeMenuItem;
    private javax.swing.JMenu outputMenu;
    private javax.swing.JTable outputTable;
    private javax.swing.JTable sourceTable;
    private javax.swing.JLabel workingDataTableLabel;
    // End of variables declaration//GEN-END:variables
}
