package dorlerex;

/**
 * One column of the tables. The number is the index of the column's cell in each working line.
 */
public class Column {
    private String name;
    private String note;
    private DataType dataType;
    // says where the data came from, such as the names of the columns it was made from
    private String description;
    private int columnNumber;

    public Column(String name, String note, DataType dataType, String description, int columnNumber) {
        this.name = name;
        this.note = note;
        this.dataType = dataType;
        this.description = description;
        this.columnNumber = columnNumber;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public int getColumnNumber(){
        return columnNumber;
    }

    /**
     * The name, so combo boxes, lists and table headers show the column by its name.
     */
    @Override
    public String toString(){
        return name;
    }
}
