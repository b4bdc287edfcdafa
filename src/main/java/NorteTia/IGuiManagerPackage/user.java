package NorteTia.IGuiManagerPackage;

/**
 * Данные о пользователе.
 */
public final class user {
    public int id;
    public String name;
    public int station_key;
    public int access_key;
    public long dateTime;

    /**
     * Создает структуру данных о пользователе.
     * @param id id пользователя.
     * @param name имя пользователя.
     * @param station_key id площадки.
     * @param access_key id вида доступа.
     * @param dateTime время создания записи.
     */
    public user(int id, String name, int station_key, int access_key, long dateTime){
        this.id = id;
        this.name = name;
        this.station_key = station_key;
        this.access_key = access_key;
        this.dateTime = dateTime;
    }
}
