#!/usr/bin/env python3
"""Files reachable from the manifest's components (same-package simple names, imports, qualified names)."""
import re,os,collections,sys
os.chdir('/work/main')
allf={}
for base in ['src/main/java']+['stubs/'+d for d in os.listdir('stubs')]:
    for r,ds,fs in os.walk(base):
        for f in fs:
            if f.endswith(('.java','.kt')): allf[os.path.relpath(os.path.join(r,f),base)]=os.path.join(r,f)
bydir=collections.defaultdict(dict); fqn={}; twin={}
for f in allf:
    n=os.path.splitext(os.path.basename(f))[0]
    k=os.path.splitext(f)[0].replace('/','.')
    if k in fqn: twin[fqn[k]]=f; twin[f]=fqn[k]
    bydir[os.path.dirname(f)][n]=f; fqn[k]=f
    if f.endswith('.kt'):
        # Kotlin top-level declarations are referenced by their own names, not the file's
        t=open(allf[f],errors='replace').read()
        for m in re.findall(r'^(?:(?:public|internal|private|inline|suspend|operator|infix|const|tailrec)\s+)*(?:fun|val|var|class|object|interface|typealias|enum class|data class|sealed class|abstract class|open class)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)',t,re.M):
            bydir[os.path.dirname(f)].setdefault(m,f); fqn.setdefault(os.path.dirname(f).replace('/','.')+'.'+m,f)
man=open('src/main/AndroidManifest.xml').read()
roots=[fqn[m] for m in re.findall(r'android:name="([\w.]+)"',man) if m in fqn]
seen=set(roots); work=list(roots); parent={}
while work:
    f=work.pop(); txt=open(allf[f],errors='replace').read()
    txt=re.sub(r'/\*.*?\*/','',txt,flags=re.S); txt=re.sub(r'//[^\n]*','',txt)
    words=set(re.findall(r'\b\w+\b',txt))
    cand=[g for n,g in bydir.get(os.path.dirname(f),{}).items() if n in words]
    cand+=[fqn[m] for m in re.findall(r'^import\s+([\w.]+)',txt,re.M) if m in fqn]
    for m in re.findall(r'^import\s+([\w.]+)\.\*',txt,re.M):
        d=m.replace('.','/'); cand+=[g for n,g in bydir.get(d,{}).items() if n in words]
    cand+=[fqn[m] for m in re.findall(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)',txt) if m in fqn]
    cand+=[twin[g] for g in list(cand) if g in twin]
    for g in cand:
        if g not in seen: seen.add(g); work.append(g); parent[g]=f
open('/tmp/reach.txt','w').write(''.join(f+'\n' for f in sorted(seen)))
if len(sys.argv)>1:
    g=sys.argv[1]
    while g in parent: print(g); g=parent[g]
    print(g)
print(len(seen),'reachable of',len(allf),file=sys.stderr)
