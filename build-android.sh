#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes beside the app's (androidx.test ones beside the tests'), and
# builds R and the resource package with Debian's aapt, which Robolectric then loads.
set -euo pipefail
cd "$(dirname "$0")"
alvo=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$alvo/aar" "$alvo/generated-sources/r"
mkdir -p "$alvo/aar" "$alvo/classes" "$alvo/test-classes/com/android/tools" "$alvo/generated-sources/r"
recursos=()
pacotes=()
for aar in "$alvo"/aars/*.aar; do
    nome=$(basename "$aar" .aar)
    dir=$alvo/aar/$nome
    unzip -qo "$aar" -d "$dir"
    case $nome in
        androidx.test*) destino=$alvo/test-classes ;;
        *) destino=$alvo/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$destino" -x 'META-INF/*'
    done
    [ "$destino" = "$alvo/classes" ] || continue
    [ -d "$dir/res" ] && recursos+=(-S "$dir/res")
    pacote=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pacote" ] && pacotes+=("$pacote")
done
extras=$(printf '%s\n' "${pacotes[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${recursos[@]}" -A src/main/assets \
    -I "$framework" -J "$alvo/generated-sources/r" -F "$alvo/resources.ap_" \
    --extra-packages "$extras"
cat > "$alvo/test-classes/com/android/tools/test_config.properties" <<FIM
android_resource_apk=$alvo/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=jean.fialkoski.enemnota1000
FIM
