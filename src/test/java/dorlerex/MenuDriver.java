package dorlerex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Works the frame as a user would: a menu item is clicked on the event thread, and the modal
 * dialogs it opens are answered one after another from a second thread.
 */
class MenuDriver {

    interface Answer {
        void answer(JDialog dialog) throws Exception;
    }

    /**
     * Clicks the menu item with the given text and answers, in order, each dialog it opens.
     */
    static void click(ReviseFrame frame, String text, Answer... answers) throws Exception {
        JMenuItem item = null;
        for(int menu=0;menu<frame.getJMenuBar().getMenuCount();menu++){
            for(JMenuItem candidate : all(frame.getJMenuBar().getMenu(menu).getPopupMenu(), JMenuItem.class)){
                if(candidate.getText().equals(text)){
                    item = candidate;
                }
            }
        }
        if(item == null){
            throw new AssertionError("no menu item " + text);
        }
        List<Throwable> failures = new ArrayList<>();
        Thread answering = new Thread(() -> {
            try {
                for(Answer answer : answers){
                    JDialog dialog = showingDialog();
                    Exception[] thrown = new Exception[1];
                    SwingUtilities.invokeAndWait(() -> {
                        try {
                            answer.answer(dialog);
                        } catch (Exception ex) {
                            thrown[0] = ex;
                        }
                    });
                    if(thrown[0] != null){
                        throw thrown[0];
                    }
                    while(dialog.isShowing()){
                        Thread.sleep(20);
                    }
                }
            } catch (Throwable ex) {
                failures.add(ex);
                // closes what is left open so that the click can end
                SwingUtilities.invokeLater(() -> {
                    for(Window window : Window.getWindows()){
                        if(window instanceof JDialog && window.isShowing()){
                            window.dispose();
                        }
                    }
                });
            }
        });
        answering.start();
        JMenuItem clicked = item;
        SwingUtilities.invokeAndWait(() -> clicked.doClick());
        answering.join();
        if(!failures.isEmpty()){
            throw new AssertionError(failures.get(0));
        }
    }

    private static JDialog showingDialog() throws InterruptedException {
        for(int tries=0;tries<500;tries++){
            for(Window window : Window.getWindows()){
                if(window instanceof JDialog && window.isShowing()){
                    return (JDialog) window;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog opened");
    }

    /**
     * Picks the file in the dialog's file chooser and approves it.
     */
    static Answer choose(File file){
        return dialog -> {
            JFileChooser chooser = find(dialog, JFileChooser.class, 0);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    /**
     * Checks that the dialog shows the message, and closes it with OK.
     */
    static Answer message(String text){
        return dialog -> {
            if(!text.equals(find(dialog, JOptionPane.class, 0).getMessage())){
                throw new AssertionError("message was " + find(dialog, JOptionPane.class, 0).getMessage());
            }
            button(dialog, "OK").doClick();
        };
    }

    static AbstractButton button(Container container, String text){
        for(AbstractButton button : all(container, AbstractButton.class)){
            if(text.equals(button.getText())){
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * The n-th component of the type inside the container, counted depth first.
     */
    static <T> T find(Container container, Class<T> type, int n){
        return all(container, type).get(n);
    }

    private static <T> List<T> all(Container container, Class<T> type){
        List<T> found = new ArrayList<>();
        for(Component component : container.getComponents()){
            if(type.isInstance(component)){
                found.add(type.cast(component));
            }
            if(component instanceof Container){
                found.addAll(all((Container) component, type));
            }
        }
        return found;
    }

    /**
     * The frame's table (0 working, 1 output) as text: the header, then a line a row, cells
     * joined by commas.
     */
    static String shown(ReviseFrame frame, int n){
        JTable table = find(frame.getContentPane(), JTable.class, n);
        StringBuilder text = new StringBuilder();
        for(int col=0;col<table.getColumnCount();col++){
            text.append(col>0 ? "," : "").append(table.getColumnName(col));
        }
        for(int row=0;row<table.getRowCount();row++){
            text.append("\n");
            for(int col=0;col<table.getColumnCount();col++){
                text.append(col>0 ? "," : "").append(table.getValueAt(row, col));
            }
        }
        return text.toString();
    }
}
