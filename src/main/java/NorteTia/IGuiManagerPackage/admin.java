package NorteTia.IGuiManagerPackage;

/**
 * Данные об администраторе.
 */
public final class admin {
    public int id;
    public String name;
    public long dateTime;

    /**
     * Создает структуру данных об администраторе.
     * @param id id администратора.
     * @param name имя администратора.
     * @param dateTime время создания записи.
     */
    public admin(int id, String name, long dateTime){
        this.id = id;
        this.name = name;
        this.dateTime = dateTime;
    }
}
