package dorlerex;

import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Writes a text file line by line. The user picks the file when the writer is made; if the user
 * cancels, or the file cannot be written, nothing is written.
 */
public class TextFileWriter {
    private PrintWriter writer;

    public TextFileWriter() {
        JFileChooser chooser = new JFileChooser();
        if(chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION){
            try {
                writer = new PrintWriter(chooser.getSelectedFile());
            } catch (FileNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "The file " + chooser.getSelectedFile() + " could not be written.");
            }
        }
    }

    public void writeln(String line){
        if(writer != null){
            writer.println(line);
        }
    }

    public void close(){
        if(writer != null){
            writer.close();
        }
    }
}
