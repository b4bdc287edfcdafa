package NorteTia.IGuiManagerPackage;

/**
 * Данные о виде доступа.
 */
public final class access {
    public int id;
    public String name;
    public long mode;

    /**
     * Создает структуру данных о виде доступа.
     * @param id id вида доступа.
     * @param name имя вида доступа.
     * @param mode применяемые параметры.
     */
    public access(int id, String name, long mode){
        this.id = id;
        this.name = name;
        this.mode = mode;
    }
}
