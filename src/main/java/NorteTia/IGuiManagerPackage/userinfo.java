package NorteTia.IGuiManagerPackage;

/**
 * Краткие данные о пользователе.
 */
public final class userinfo {
    public int id;
    public String name;
    public String stationName;
    public String accessName;

    /**
     * Создает структуру кратких данных о пользователе.
     * @param id id пользователя.
     * @param name имя пользователя.
     * @param stationName имя площадки.
     * @param accessName имя вида доступа.
     */
    public userinfo(int id, String name, String stationName, String accessName){
        this.id = id;
        this.name = name;
        this.stationName = stationName;
        this.accessName = accessName;
    }
}
