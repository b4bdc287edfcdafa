package NorteTia;

import NorteTia.IGuiManagerPackage.access;
import NorteTia.IGuiManagerPackage.admin;
import NorteTia.IGuiManagerPackage.journalRecord;
import NorteTia.IGuiManagerPackage.station;
import NorteTia.IGuiManagerPackage.user;
import NorteTia.IGuiManagerPackage.userFullInfo;
import NorteTia.IGuiManagerPackage.userinfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import org.sqlite.SQLiteConfig;
import org.sqlite.SQLiteOpenMode;

public class accessDB {
    private Connection connection;
    private Statement statement;
    private boolean created;

    /**
     * Создает объект для работы с БД.
     * @param filename имя файла БД.
     * Если такого файла нет, то он будет создан.
     */
    accessDB(String filename){
        created = false;
        connection = null;
        statement = null;

        if (openDB(filename)){
            // Файл БД открыт.
            created = true;

            // Проверим на наличие таблиц. Если таблица отсутствует, то создадим.
            if (!tblExist("admins")){
                System.out.println("create table admins");
                tblCreateAdmins();
            }

            if (!tblExist("users")){
                System.out.println("create table users");
                tblCreateUsers();
            }

            if (!tblExist("access")){
                System.out.println("create table access");
                tblCreateAccess();
            }

            if (!tblExist("stations")){
                System.out.println("create table stations");
                tblCreateStations();
            }

            if (!tblExist("journal")){
                System.out.println("create table journal");
                tblCreateJournal();
            }
        }
    }

    /**
     * Возвращает состояние создания объекта для работы с БД.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean getCreated(){
        return created;
    }

    /**
     * Открывает файл с БД.
     * @param filename имя файла БД.
     * @return true - все нормально, false - что то пошло не так.
     */
    private boolean openDB(String filename){
        if (connection == null) {
            try {
                Class.forName("org.sqlite.JDBC");
                SQLiteConfig config = new SQLiteConfig();

                config.setOpenMode(SQLiteOpenMode.FULLMUTEX);
                connection = DriverManager.getConnection("jdbc:sqlite:" + filename, config.toProperties());
                System.out.println(config.getOpenModeFlags());
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Проверка таблицы на существование.
     * @param table имя таблицы.
     * @return true - таблица существует, false - не существует.
     */
    private boolean tblExist(String table){
        try {
            Statement st = connection.createStatement();
            st.execute("select * from " + table);
            st.close();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }

    }

    /**
     * Создает таблицу для хранения данных об администраторах.
     * @return true - все нормально, false - что то пошло не так.
     */
    private boolean tblCreateAdmins(){
        try {
            connection.createStatement().
                    execute("create table admins(id integer primary key autoincrement, User text, Pass text, DateTime long)");

            PreparedStatement data = connection.prepareStatement("insert into admins values(NULL, ?, ?, ?);");
            data.setString(1, "root");
            data.setString(2, getMD5Hash("root"));
            data.setLong(3, System.currentTimeMillis());
            data.addBatch();
            data.executeBatch();
            if (!connection.getAutoCommit()) connection.commit();

            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Создает таблицу для хранения данных об рядовых пользователях.
     * @return true - все нормально, false - что то пошло не так.
     */
    private boolean tblCreateUsers(){
        try {
            connection.createStatement().
                    execute("create table users(id integer primary key autoincrement, User text, Pass text, DateTime long, access_key integer, station_key integer)");

            if (!connection.getAutoCommit()) connection.commit();

            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Создает таблицу для хранения данных об видах доступа.
     * @return true - все нормально, false - что то пошло не так.
     */
    private boolean tblCreateAccess(){
        try {
            connection.createStatement().
                    execute("create table access(id integer primary key autoincrement, Name text, Mode long)");

            addAccess("Полный", 0x000FFFFF);
            addAccess("Ограниченый", 0x00000001);

            if (!connection.getAutoCommit()) connection.commit();

            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Создает таблицу для хранения данных об площадках.
     * @return true - все нормально, false - что то пошло не так.
     */
    private boolean tblCreateStations(){
        try {
            connection.createStatement().
                    execute("create table stations(id integer primary key autoincrement, Name text, IP long, Port long, Password text)");
            if (!connection.getAutoCommit()) connection.commit();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Создает таблицу для хранения данных об журнале обращения.
     * @return true - все нормально, false - что то пошло не так.
     */
    private boolean tblCreateJournal(){
        try {
            connection.createStatement().
                    execute("create table journal(id integer primary key autoincrement, user_id long, action long, sucess long, DateTime long)");
            if (!connection.getAutoCommit()) connection.commit();

            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }


    /**
     * Преобразуем строку в MD5.
     * @param stringToMD5 строка, которую следует преобразовать в MD5.
     * @return Возвращает строку содержащую MD5 хэш.
     */
    public String getMD5Hash(String stringToMD5) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(stringToMD5.getBytes());
            byte[] mdbytes = md.digest();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mdbytes.length; i++) {
                sb.append(Integer.toHexString((mdbytes[i] & 0xFF) | 0x100).substring(1, 3));
            }

            return sb.toString();
        } catch  (NoSuchAlgorithmException e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Добавляет запись в таблицу журнала обращений.
     * @param user_id id пользователя.
     * @param action применяемые параметры доступа.
     * @param sucess результат операции.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean addRecord(int user_id, int action, boolean sucess){
        try {
            String query = String.format("insert into journal (id, user_id, action, sucess, DateTime) select NULL, \"%d\", \"%d\", \"%d\", \"%d\";",
                    user_id, action, (sucess?1:0), System.currentTimeMillis());
            connection.createStatement().execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Добавляет нового администратора.
     * @param login имя администратора.
     * @param password пароль администратора.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean addAdmin(String login, String password){
        try {
            String query = String.format("insert into admins (id, User, Pass, DateTime) select NULL, ?, ?, %d where not exists (select 1 from admins where User = ?);",
                    System.currentTimeMillis());
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, login);
            st.setString(2, getMD5Hash(password));
            st.setString(3, login);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Меняет пароль администратора.
     * @param id id администратора.
     * @param password пароль администратора.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean changePassword(int id, String password){
        try {
            String query = String.format("update admins set Pass = \"%s\" where id = \"%d\";",
                    getMD5Hash(password), id);
            connection.createStatement().execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Проверяем администратора на существование.
     * @param login имя администратора.
     * @param password пароль администратора.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean checkAdmin(String login, String password){
        try {
            PreparedStatement st = connection.prepareStatement("select 1 from admins where User = ? and Pass = ?;");
            st.setString(1, login);
            st.setString(2, getMD5Hash(password));
            ResultSet result = st.executeQuery();
            boolean found = result.next();
            st.close();

            if (found){
                return true;
            } else {
                return false;
            }
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Удаляет администратора с заданным именем.
     * @param login имя администратора.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean deleteAdmin(String login){
        try {
            PreparedStatement st = connection.prepareStatement("delete from admins where User = ?;");
            st.setString(1, login);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Удаляет администратора с заданным id.
     * @param id id администратора.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean deleteAdmin(int id){
        try {
            String query = String.format("delete from admins where id = \"%d\";", id);
            connection.createStatement().execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Возвращает массив администраторов.
     * @return массив всех администраторов.
     */
    public admin[] getAdmins(){
        try {
            ArrayList<admin> adminArray = new ArrayList<admin>();
            String query = String.format("select * from admins;");

            Statement st = connection.createStatement();
            ResultSet result = st.executeQuery(query);

            while (result.next()){
                adminArray.add(new admin(result.getInt("id"), result.getString("User"), result.getLong("DateTime")));
            }
            st.close();
            return adminArray.toArray(new admin[adminArray.size()]);
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Добавить вид доступа.
     * @param name имя вида доступа.
     * @param mode применяемые параметры.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean addAccess(String name, long mode){
        try {
            String query = String.format("insert into access (id, Name, Mode) select NULL, ?, \"%d\" where not exists (select 1 from access where Name = ?);",
                    mode);
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, name);
            st.setString(2, name);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Удаляет вид доступа.
     * @param name имя вида доступа.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean deleteAccess(String name){
        try {
            PreparedStatement st = connection.prepareStatement("delete from access where Name = ?;");
            st.setString(1, name);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Удаляет вид доступа и всех пользователей с этим видом доступа.
     * @param id id вида доступа.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean deleteAccess(int id){
        try {
            Statement st = connection.createStatement();
            String query = String.format("delete from access where id = \"%d\";", id);
            st.execute(query);
            query = String.format("delete from users where access_key = \"%d\";", id);
            st.execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Меняет уровень доступа.
     * @param id id уровня доступа.
     * @param mode новый уровень доступа.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean changeAccess(int id, long mode){
        try {
            String query = String.format("update access set Mode = \"%d\"  where id = \"%d\";",
                    mode, id);
            connection.createStatement().execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Возвращает массив уровней доступа.
     * @return массив всех уровней доступа.
     */
    public access[] getAccess(){
        try {
            ArrayList<access> accessArray = new ArrayList<access>();
            String query = String.format("select * from access;");

            Statement st = connection.createStatement();
            ResultSet result = st.executeQuery(query);

            while (result.next()){
                accessArray.add(new access(result.getInt("id"), result.getString("Name"), result.getLong("Mode")));
            }
            st.close();
            return accessArray.toArray(new access[accessArray.size()]);
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Добавляет основную информацию о площадке.
     * @param name имя площадки.
     * @param IP адрес площадки.
     * @param port порт площадки.
     * @param password пароль площадки.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean addStation(String name, int IP, int port, String password){
        try {
            String query = String.format("insert into stations (id, Name, IP, Port, Password) select NULL, ?, \"%d\", \"%d\", ? where not exists (select 1 from stations where Name = ?);",
                    IP, port);
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, name);
            st.setString(2, password);
            st.setString(3, name);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Удаляет площадку.
     * @param name имя площадки.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean deleteStation(String name){
        try {
            PreparedStatement st = connection.prepareStatement("delete from stations where Name = ?;");
            st.setString(1, name);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Удаляет площадку.
     * @param id id площадки.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean deleteStation(int id){
        try {
            Statement st = connection.createStatement();
            String query = String.format("delete from stations where id = \"%s\";", id);
            st.execute(query);
            query = String.format("delete from users where station_key = \"%d\";", id);
            st.execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Меняет настройки площадки.
     * @param id id площадки.
     * @param name имя площадки.
     * @param IP IP новой площадки.
     * @param port порт площадки.
     * @param password пароль доступа на площадку.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean changeStation(int id, String name, int IP, int port, String password){
        try {
            String query = String.format("update stations set Name = ?, IP = \"%d\", Port = \"%d\", Password = ? where id = \"%d\";",
                    IP, port, id);
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, name);
            st.setString(2, password);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Меняет имя площадки.
     * @param id id площадки.
     * @param name имя площадки.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean changeStationName(int id, String name){
        try {
            String query = String.format("update stations set Name = ? where id = \"%d\";", id);
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, name);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Меняет IP площадки.
     * @param id id площадки.
     * @param IP IP площадки.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean changeStationIP(int id, int IP){
        try {
            String query = String.format("update stations set IP = \"%d\" where id = \"%d\";", IP, id);
            connection.createStatement().execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Меняет порт площадки.
     * @param id id площадки.
     * @param port порт площадки.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean changeStationPort(int id, int port){
        try {
            String query = String.format("update stations set Port = \"%d\" where id = \"%d\";", port, id);
            connection.createStatement().execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Меняет пароль площадки.
     * @param id id площадки.
     * @param password пароль площадки.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean changeStationPassword(int id, String password){
        try {
            String query = String.format("update stations set Password = ? where id = \"%d\";", id);
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, password);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }


    /**
     * Возвращает массив площадок.
     * @return массив всех площадок.
     */
    public station[] getStations(){
        try {
            ArrayList<station> stationArray = new ArrayList<station>();
            String query = String.format("select * from stations;");

            Statement st = connection.createStatement();
            ResultSet result = st.executeQuery(query);

            while (result.next()){
                stationArray.add(new station(result.getInt("id"), result.getString("Name"),
                        result.getInt("IP"), result.getInt("Port"), result.getString("password")));
            }
            st.close();
            return stationArray.toArray(new station[stationArray.size()]);
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Создает нового пользователя.
     * @param login имя пользователя.
     * @param password пароль пользователя.
     * @param stationID id площадки.
     * @param accessID код доступа.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean addUser(String login, String password, int stationID, int accessID){
        try {
            String query = String.format("insert into users (id, User, Pass, DateTime, access_key, station_key) select NULL, ?, ?, \"%d\", \"%d\", \"%d\" where not exists (select 1 from users where User = ?);",
                    System.currentTimeMillis(), accessID, stationID);
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, login);
            st.setString(2, cryptographer.getHash(password));
            st.setString(3, login);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Проверяем существует ли зашифрованный пароль в БД.
     * @param password пароль пользователя.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean checkPassword(String password){
        try {
            userFullInfo info = getUserByPassword(cryptographer.getHash(password));
            if (info == null) return false;
            if (info.id >= 0){
                return true;
            } else {
                return false;
            }
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Меняет пароль пользователя.
     * @param id id пользователя.
     * @param password пароль
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean changeUserPassword(int id, String password){
        try {
            String query = String.format("update users set Pass = ? where id = \"%d\";", id);
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, cryptographer.getHash(password));
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    public boolean changeUser(int id, int station_key, int access_key){
        try {
            String query = String.format("update users set access_key = \"%d\", station_key = \"%d\" where id = \"%d\";",
                    access_key, station_key, id);
            connection.createStatement().execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Удаление пользователя.
     * @param login имя пользователя.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean deleteUser(String login){
        try {
            PreparedStatement st = connection.prepareStatement("delete from users where User = ?;");
            st.setString(1, login);
            st.execute();
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    /**
     * Удаление пользователя.
     * @param id id пользователя.
     * @return true - все нормально, false - что то пошло не так.
     */
    public boolean deleteUser(int id){
        try {
            String query = String.format("delete from users where id = \"%s\";", id);
            connection.createStatement().execute(query);
            return true;
        } catch (Exception e){
            System.out.println(e.toString());
            return false;
        }
    }

    public user getUser(int id){
        try {
            String query = String.format("select * from users where id = \"%d\";", id);

            Statement st = connection.createStatement();
            ResultSet result = st.executeQuery(query);

            if (result.next()){
                user found = new user(result.getInt("id"), result.getString("User"), result.getInt("station_key"),
                        result.getInt("access_key"),  result.getLong("DateTime"));
                st.close();
                return found;
            }
            st.close();
            return new user(-1,"", -1, -1, 0);
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Возвращает структуру заполненную данными о пользователе по его имени.
     * @param name имя пользователя.
     * @return структуру данных о пользователе с заданным именем.
     */
    public userFullInfo getUserByName(String name){
        try {
            System.out.println(name);
            String query = "select users.id as id, users.User as User, users.Pass as Pass, access.Mode as accessmode, stations.IP as IP, stations.Port as Port, stations.Password as stationpassword from users, stations, access where users.User = ? and users.access_key = access.id and users.station_key = stations.id;";

            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, name);
            ResultSet result = st.executeQuery();

            if (result.next()){
                userFullInfo found = new userFullInfo(result.getInt("id"), result.getString("User"), result.getLong("accessmode"),
                        result.getString("Pass"), result.getInt("IP"), result.getInt("Port"), result.getString("stationpassword"));
                st.close();
                return found;
            }
            st.close();
            return new userFullInfo(-1,"", 0, "", 0, 0, "");
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Возвращает структуру заполненную данными о пользователе по зашифрованому паролю.
     * @param password зашифрованый пароль пользователя.
     * @return структуру данных о пользователе с заданным паролем.
     */
    public userFullInfo getUserByPassword(String password){
        try {
            String query = "select users.id as id, users.User as User, users.Pass as Pass, access.Mode as accessmode, stations.IP as IP, stations.Port as Port, stations.Password as stationpassword from users, stations, access where users.Pass = ? and users.access_key = access.id and users.station_key = stations.id;";

            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, password);
            ResultSet result = st.executeQuery();

            if (result.next()){
                userFullInfo found = new userFullInfo(result.getInt("id"), result.getString("User"), result.getLong("accessmode"),
                        result.getString("Pass"), result.getInt("IP"), result.getInt("Port"), result.getString("stationpassword"));
                st.close();
                return found;
            }
            st.close();
            return new userFullInfo(-1,"", 0, "", 0, 0, "");
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Возвращает массив пользователей.
     * @return массив всех пользователей.
     */
    public user[] getUsers(){
        try {
            ArrayList<user> userArray = new ArrayList<user>();
            String query = String.format("select * from users;");

            Statement st = connection.createStatement();
            ResultSet result = st.executeQuery(query);

            while (result.next()){
                userArray.add(new user(result.getInt("id"), result.getString("User"), result.getInt("station_key"),
                                        result.getInt("access_key"), result.getLong("DateTime")));
            }
            st.close();
            return userArray.toArray(new user[userArray.size()]);
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Возвращает массив с краткой информацией о пользователе.
     * @return массив данных о пользователях.
     */
    public userinfo[] getUsersInfo(){
        try {
            ArrayList<userinfo> userinfoArray = new ArrayList<userinfo>();
            String query = String.format("select users.id as id, users.User as User, stations.Name as stationname, access.Name as accessname from users, stations,access where users.access_key = access.id and users.station_key = stations.id;");

            Statement st = connection.createStatement();
            ResultSet result = st.executeQuery(query);

            while (result.next()){
                userinfoArray.add(new userinfo(result.getInt("id"), result.getString("User"), result.getString("stationname"),
                        result.getString("accessname")));
            }
            st.close();
            return userinfoArray.toArray(new userinfo[userinfoArray.size()]);
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    /**
     * Возвращает массив записей журнала.
     * @return массив записей журнала.
     */
    public journalRecord[] getJournalRecord(){
        try {
            ArrayList<journalRecord> journalRecordArray = new ArrayList<journalRecord>();

            String query = String.format("select users.User as User, journal.action as operation, journal.sucess as sucess, journal.DateTime as DateTime from users, journal where journal.user_id = users.id;");

            Statement st = connection.createStatement();
            ResultSet result = st.executeQuery(query);

            while (result.next()){
                journalRecordArray.add(new journalRecord(result.getString("User"), result.getInt("operation"),
                        result.getLong("DateTime"), result.getInt("sucess")));
            }
            st.close();

            return journalRecordArray.toArray(new journalRecord[journalRecordArray.size()]);
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }

    public journalRecord[] getJournalRecord(long timefrom, long timeto, String userName){
        try {
            ArrayList<journalRecord> journalRecordArray = new ArrayList<journalRecord>();
            String query = String.format("select users.User as User, journal.action as operation, journal.sucess as sucess, journal.DateTime as DateTime from users, journal where journal.user_id = users.id and users.User like ? and journal.DateTime >= \"%d\" and journal.DateTime <= \"%d\";", timefrom, timeto);

            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, userName);
            ResultSet result = st.executeQuery();

            while (result.next()){
                journalRecordArray.add(new journalRecord(result.getString("User"), result.getInt("operation"),
                        result.getLong("DateTime"), result.getInt("sucess")));
            }
            st.close();

            return journalRecordArray.toArray(new journalRecord[journalRecordArray.size()]);
        } catch (Exception e){
            System.out.println(e.toString());
            return null;
        }
    }
}
