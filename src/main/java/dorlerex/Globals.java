package dorlerex;

import java.util.ArrayList;

/**
 * The data shared by the main window and its panels. There is one instance, and every class gets
 * it from getInstance, so a change made by a panel is seen by the frame.
 */
public class Globals {
    private static final Globals instance = new Globals();

    // the columns as read from the header of the file
    ArrayList<Column> sourceColumns = new ArrayList<>();
    // the columns being changed, one per cell of each working line
    ArrayList<Column> workingColumns = new ArrayList<>();
    // the columns shown in the output table, in their order
    ArrayList<Column> outputColumns = new ArrayList<>();
    // the data rows, each a list of cells
    ArrayList<ArrayList<String>> workingLines = new ArrayList<>();
    // the output columns' cells of each working line
    ArrayList<ArrayList<String>> outputLines = new ArrayList<>();
    // indices into workingColumns of the columns chosen for output, in output order
    ArrayList<Integer> includeColumns = new ArrayList<>();

    private Globals() {
    }

    public static Globals getInstance(){
        return instance;
    }

    /**
     * A combo box model listing the working columns in order, with none chosen, so that a box's
     * selected index is the column's index in workingColumns, and -1 until the user chooses.
     */
    javax.swing.DefaultComboBoxModel<Column> workingColumnsModel(){
        javax.swing.DefaultComboBoxModel<Column> model = new javax.swing.DefaultComboBoxModel<>(workingColumns.toArray(new Column[0]));
        model.setSelectedItem(null);
        return model;
    }
}
