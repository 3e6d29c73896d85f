package dorlerex;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Scanner;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Reads a text file line by line. The user picks the file when the reader is made; if the user
 * cancels, or the file cannot be opened, there are no lines to read.
 */
public class TextFileReader {
    private Scanner scanner;

    public TextFileReader() {
        JFileChooser chooser = new JFileChooser();
        if(chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION){
            try {
                // a FileReader replaces bytes it cannot decode instead of ending the input there
                scanner = new Scanner(new FileReader(chooser.getSelectedFile()));
            } catch (FileNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "The file " + chooser.getSelectedFile() + " could not be opened.");
            }
        }
    }

    /**
     * True while more text is left. Blank lines at the end of the file are not given out.
     */
    public boolean hasNext(){
        return scanner != null && scanner.hasNext();
    }

    public String nextLine(){
        return scanner.nextLine();
    }

    public void close(){
        if(scanner != null){
            scanner.close();
        }
    }
}
