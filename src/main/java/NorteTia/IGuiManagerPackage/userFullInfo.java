package NorteTia.IGuiManagerPackage;

/**
 * Полные данные о пользователе: вид доступа и площадка.
 */
public final class userFullInfo {
    public int id;
    public String name;
    public long accessMode;
    public String password;
    public int IP;
    public int port;
    public String stationPassword;

    /**
     * Создает структуру полных данных о пользователе.
     * @param id id пользователя.
     * @param name имя пользователя.
     * @param accessMode применяемые параметры доступа.
     * @param password зашифрованый пароль пользователя.
     * @param IP адрес площадки.
     * @param port порт площадки.
     * @param stationPassword пароль площадки.
     */
    public userFullInfo(int id, String name, long accessMode, String password, int IP, int port, String stationPassword){
        this.id = id;
        this.name = name;
        this.accessMode = accessMode;
        this.password = password;
        this.IP = IP;
        this.port = port;
        this.stationPassword = stationPassword;
    }
}
