/*
 * Drives each job through the frame's menus the way a user would, by way of MenuDriver: a fresh
 * frame opens a small CSV before every test, a click answers the dialogs in order, and shown turns
 * a table into text to compare. Working table 0 is checked after column jobs and output table 1
 * after choosing columns, while saving and exporting are read back from the written files. Column
 * indices in the dialogs are positions in the working columns, since every combo box model lists
 * them in order.
 */
package dorlerex;

import static dorlerex.MenuDriver.button;
import static dorlerex.MenuDriver.choose;
import static dorlerex.MenuDriver.click;
import static dorlerex.MenuDriver.find;
import static dorlerex.MenuDriver.message;
import static dorlerex.MenuDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job run from the frame's menus on a small CSV, as a user would.
 */
public class ReviseFrameTest {
    // an empty field and a row that starts with a comma
    private static final List<String> CSV = Arrays.asList("a,b,c,d", "1,2,3,p;q", ",x,,r", "5,6,6,s;;t;u;v");
    /**
     * Matches shown's format, header then one line a row with cells joined by commas, so the
     * opened table equals the file text.
     */
    private static final String OPENED = String.join("\n", CSV);

    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ReviseFrame frame;

    @Before
    public void openCsv() throws Exception {
        // The frame is built on the event thread, as Swing components should be.
        SwingUtilities.invokeAndWait(() -> frame = new ReviseFrame());
        File csv = folder.newFile("in.csv");
        Files.write(csv.toPath(), CSV);
        // The only answer picks the file in the chooser that Open File shows.
        click(frame, "Open File", choose(csv));
    }

    @After
    public void close() throws Exception {
        // Disposed on the event thread so the next test starts with a new frame.
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    public void openFileShowsHeaderAsColumnsAndRowsAsCells() throws Exception {
        assertEquals(OPENED, shown(frame, 0));

        // a header that starts with a comma, a blank line and a short row, in a second file
        // opened after output columns were chosen
        includeInOrder(3, 0);
        File csv = folder.newFile("other.csv");
        Files.write(csv.toPath(), Arrays.asList(",a,b", "0,x,y", "", "1,z"));
        click(frame, "Open File", choose(csv));
        // The empty first header name stays, the blank line becomes three empty cells and the
        // short row is filled out with an empty cell.
        assertEquals(",a,b\n0,x,y\n,,\n1,z,", shown(frame, 0));
        // No output columns but three rows, each with no cells.
        assertEquals("\n\n\n", shown(frame, 1));
    }

    @Test
    public void saveFileWritesWorkingTable() throws Exception {
        // The file does not exist yet; the save chooser approves a new path.
        File out = new File(folder.getRoot(), "saved.csv");
        click(frame, "Save File", choose(out));
        assertEquals(CSV, Files.readAllLines(out.toPath()));
        // Reopening the saved file gives the same table, so a save and an open round-trip.
        click(frame, "Open File", choose(out));
        assertEquals(OPENED, shown(frame, 0));
    }

    @Test
    public void exportWritesOutputColumnsAlsoAfterSplit() throws Exception {
        includeInOrder(3, 0);
        File out = new File(folder.getRoot(), "export.csv");
        click(frame, "Export", choose(out));
        // Header of output names, then d and a of each row; the row with an empty a ends in a
        // comma.
        assertEquals(Arrays.asList("d,a", "p;q,1", "r,", "s;;t;u;v,5"), Files.readAllLines(out.toPath()));

        split(1, 2);
        click(frame, "Export", choose(out));
        // The split turns the first row into two rows with the same d and a, so the export follows
        // the split working rows.
        assertEquals(Arrays.asList("d,a", "p;q,1", "p;q,1", "r,", "s;;t;u;v,5"), Files.readAllLines(out.toPath()));
    }

    @Test
    public void aboutShowsAuthor() throws Exception {
        // The About text sits in the first label of the HelpPanel.
        click(frame, "About", dialog -> {
            assertTrue(find(find(dialog, HelpPanel.class, 0), JLabel.class, 0).getText().contains("Jane Q. Sample"));
            button(dialog, "OK").doClick();
        });
    }

    @Test
    public void generalHelpShowsTextInDialogThatFitsScreen() throws Exception {
        click(frame, "General Help", dialog -> {
            assertTrue(find(find(dialog, HelpPanel.class, 0), JLabel.class, 0).getText().contains("Arranging the Output Table"));
            // The HelpPanel's scroll pane has a fixed preferred size, which keeps the dialog
            // within 800 by 600.
            assertTrue(dialog.getWidth() <= 800 && dialog.getHeight() <= 600);
            button(dialog, "OK").doClick();
        });
    }

    @Test
    public void renameColumn() throws Exception {
        click(frame, "Rename Column", dialog -> {
            find(dialog, JComboBox.class, 0).setSelectedIndex(1);
            find(dialog, JTextField.class, 0).setText("bee");
            button(dialog, "OK").doClick();
        });
        // "a,b," occurs only in the header, so the replace renames column b and no cell.
        assertEquals(OPENED.replace("a,b,", "a,bee,"), shown(frame, 0));
    }

    @Test
    public void addColumnWithoutData() throws Exception {
        click(frame, "Add Column without data", dialog -> {
            find(dialog, JTextField.class, 0).setText("e");
            button(dialog, "OK").doClick();
        });
        // The new column's cells are empty, so every row ends in a comma.
        assertEquals("a,b,c,d,e\n1,2,3,p;q,\n,x,,r,\n5,6,6,s;;t;u;v,", shown(frame, 0));
    }

    @Test
    public void addColumnWithData() throws Exception {
        click(frame, "Add Column with data", dialog -> {
            find(dialog, JTextField.class, 0).setText("e");
            // The second field is the default value that every row gets.
            find(dialog, JTextField.class, 1).setText("0");
            button(dialog, "OK").doClick();
        });
        assertEquals("a,b,c,d,e\n1,2,3,p;q,0\n,x,,r,0\n5,6,6,s;;t;u;v,0", shown(frame, 0));
    }

    @Test
    public void concatenateColumns() throws Exception {
        click(frame, "Concatenate Columns", dialog -> {
            find(dialog, JComboBox.class, 0).setSelectedIndex(0);
            find(dialog, JComboBox.class, 1).setSelectedIndex(1);
            find(dialog, JTextField.class, 0).setText("ab");
            button(dialog, "OK").doClick();
        });
        // Cells are joined with a space, and the row with an empty a gives " x" with the space
        // kept.
        assertEquals("a,b,c,d,ab\n1,2,3,p;q,1 2\n,x,,r, x\n5,6,6,s;;t;u;v,5 6", shown(frame, 0));
    }

    @Test
    public void assignmentPriorityFallsBackOnBlankTopCell() throws Exception {
        click(frame, "Assignment Priority Columns", dialog -> {
            // Top priority c, second priority b.
            find(dialog, JComboBox.class, 0).setSelectedIndex(2);
            find(dialog, JComboBox.class, 1).setSelectedIndex(1);
            find(dialog, JTextField.class, 0).setText("cb");
            button(dialog, "OK").doClick();
        });
        // Row 2 has an empty c, so it takes b's x; the other rows take c.
        assertEquals("a,b,c,d,cb\n1,2,3,p;q,3\n,x,,r,x\n5,6,6,s;;t;u;v,6", shown(frame, 0));
    }

    @Test
    public void splitLineByTwoColumns() throws Exception {
        split(1, 2);
        // differing values give two rows, a row left blank in both columns is dropped, and equal
        // values give one row
        assertEquals("a,b,c,d\n1,2,,p;q\n1,,3,p;q\n,x,,r\n5,6,,s;;t;u;v", shown(frame, 0));
    }

    @Test
    public void textToColumns() throws Exception {
        click(frame, "Text to Columns", dialog -> {
            // Column d, split on ";" into three columns named with prefix t.
            find(dialog, JComboBox.class, 0).setSelectedIndex(3);
            find(dialog, JTextField.class, 0).setText(";");
            find(dialog, JTextField.class, 1).setText("3");
            find(dialog, JTextField.class, 2).setText("t");
            button(dialog, "OK").doClick();
        });
        // "p;q" gives p and q and one empty cell; "s;;t;u;v" gives s, t, u, so the empty piece is
        // skipped and pieces past the third are dropped.
        assertEquals("a,b,c,d,t_1,t_2,t_3\n1,2,3,p;q,p,q,\n,x,,r,r,,\n5,6,6,s;;t;u;v,s,t,u", shown(frame, 0));
    }

    @Test
    public void includeColumnsInChosenOrder() throws Exception {
        click(frame, "Include Columns", dialog -> {
            // available a, b, c, d: include c, then a, then move a up
            find(dialog, JList.class, 0).setSelectedIndex(2);
            button(dialog, "Include >>").doClick();
            find(dialog, JList.class, 0).setSelectedIndex(0);
            button(dialog, "Include >>").doClick();
            // After the two includes the included list is c, a; index 1 is a, and Up swaps it to
            // the top.
            find(dialog, JList.class, 1).setSelectedIndex(1);
            button(dialog, "Up").doClick();
            button(dialog, "OK").doClick();
        });
        // Output a then c, the order left in the included list.
        assertEquals("a,c\n1,3\n,\n5,6", shown(frame, 1));
    }

    @Test
    public void mistakesChangeNothing() throws Exception {
        // An empty name does nothing and shows no message; an unanswered modal dialog would keep
        // the click from ending.
        click(frame, "Add Column without data", dialog -> button(dialog, "OK").doClick());
        // Two columns are chosen but no name is given.
        click(frame, "Concatenate Columns", dialog -> {
            find(dialog, JComboBox.class, 0).setSelectedIndex(0);
            find(dialog, JComboBox.class, 1).setSelectedIndex(1);
            button(dialog, "OK").doClick();
        }, message("You must select two columns and assign a resulting column name to concatenate two columns."));
        // A name is given but no priority column.
        click(frame, "Assignment Priority Columns", dialog -> {
            find(dialog, JTextField.class, 0).setText("p");
            button(dialog, "OK").doClick();
        }, message("You must select a priority column."));
        // Number and prefix are given but no column.
        click(frame, "Text to Columns", dialog -> {
            find(dialog, JTextField.class, 1).setText("2");
            find(dialog, JTextField.class, 2).setText("t");
            button(dialog, "OK").doClick();
        }, message("You must select a column."));
        // A column is chosen but the new name is empty.
        click(frame, "Rename Column", dialog -> {
            find(dialog, JComboBox.class, 0).setSelectedIndex(1);
            button(dialog, "OK").doClick();
        }, message("You must provide a new name for the column."));
        // None of the refused jobs touched the working table.
        assertEquals(OPENED, shown(frame, 0));
    }

    /**
     * Includes the working columns with the given indices, in that order, through the panel.
     */
    private void includeInOrder(int first, int second) throws Exception {
        click(frame, "Include Columns", dialog -> {
            JList<?> available = find(dialog, JList.class, 0);
            // The column is picked by value, since the available list shrinks after each include
            // and positions shift; the list holds the same Column objects as workingColumns.
            available.setSelectedValue(Globals.getInstance().workingColumns.get(first), false);
            button(dialog, "Include >>").doClick();
            available.setSelectedValue(Globals.getInstance().workingColumns.get(second), false);
            button(dialog, "Include >>").doClick();
            button(dialog, "OK").doClick();
        });
    }

    /**
     * Indices into the working columns for the two combo boxes; this dialog has no name field.
     */
    private void split(int first, int second) throws Exception {
        click(frame, "Split line by two columns", dialog -> {
            find(dialog, JComboBox.class, 0).setSelectedIndex(first);
            find(dialog, JComboBox.class, 1).setSelectedIndex(second);
            button(dialog, "OK").doClick();
        });
    }
}
